/*
 * Shows details of the current Wi-Fi connection and switches Wi-Fi on or off from options stored
 * as strings in the "mypress" SharedPreferences. onCreate loads the stored flags into four check
 * boxes, saves a box's new state on each click, and hands the other buttons to helper click
 * listeners that receive this activity. A Runnable is then started and re-posted on the Handler
 * every second. On each run it refreshes the connection fields and applies the daily on and off
 * times. It also forces Wi-Fi off while the keyguard is up or on while it is not, depending on two
 * of the flags. onDestroy removes the pending run, which ends the loop.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.format.Formatter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.s30;
import com.google.android.gms.internal.ads.tm;

import helpers.AdvanceSettingClickListener;
import helpers.DeviceUnlockClickListener;
import helpers.RefreshWifiInfoClickListener;
import helpers.ScreenOffClickListener;
import helpers.WifiBackClickListener;
import helpers.WifiNativeAdLoadedListener;
import helpers.WifiOffClickListener;
import helpers.WifiOnClickListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Ac_setting_wifi extends Activity {
    public CheckBox unlockCheckBox, scheduleOnCheckBox, screenOffCheckBox, scheduleOffCheckBox;
    public TextView ssidText, linkSpeedText, ipAddressText, macAddressText, dnsText, gatewayText, timeOnText, timeOffText;
    public Handler handler;
    /**
     * One second between checks; applyWifiSchedule depends on this, because its window covers only
     * seconds 0 and 1 of the set minute.
     */
    public final long checkIntervalMs = 1000L;
    /**
     * Flag keys hold "1" for on and anything else for off; the two time keys hold an hour:minute
     * string such as "6:00".
     */
    public final String timeOnKey = "TIME_ON",
            timeOffKey = "TIME_OFF",
            unlockKey = "STATIC_UNLOCK",
            screenOffKey = "STATIC_SCREEN_OFF",
            scheduleOnKey = "HENGIOBAT",
            scheduleOffKey = "HENGIOTAT";

    /**
     * Parsed from the stored times in onCreate. applyWifiSchedule re-reads the preferences on
     * every tick instead, so a newly saved time takes effect there without these fields changing.
     */
    public int onHour,onMinute, offHour,offMinute;
    public final Runnable wifiCheckTask = new Runnable() {
        public void run() {
            // The order matters. The schedule runs before the lock check, so if the on-time fires
            // while the keyguard is up and unlockKey is "1", the same tick turns Wi-Fi off again.
            // Likewise, a scheduled off is undone at once while unlocked if screenOffKey is "1".
            try {
                updateWifiInfo();
                applyWifiSchedule(); //Lịch
                KeyguardManager myKM = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
                // This is checked on every tick, so the forced state is applied again each second
                // for as long as the lock state and the flag stay the same.
                if (myKM.inKeyguardRestrictedInputMode()) {
                    if(getPref(unlockKey).equals("1"))
                    ((WifiManager)  getApplicationContext().getSystemService(WIFI_SERVICE)).setWifiEnabled(false);

                } else {
                    if(getPref(screenOffKey).equals("1"))
                    ((WifiManager)  getApplicationContext().getSystemService(WIFI_SERVICE)).setWifiEnabled(true);

                }
            } finally {
                // Posting from finally keeps the loop alive even when a step throws, for example a
                // NumberFormatException from a stored time that is not two numbers joined by a
                // colon.
                handler.postDelayed(wifiCheckTask, checkIntervalMs);
            }
        }
    };

    /**
     * A scheduled switch fires on the ticks whose seconds are 0 or 1 at the stored hour and minute,
     * so a one-second tick that drifts past second 0 still fires. If the loop is not running then,
     * that day's switch is missed.
     */
    public final void applyWifiSchedule(){
        SimpleDateFormat timeformatter = new SimpleDateFormat("HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        // Hour, minute and second come from the device's local time, with hours from 0 to 23.
        int hToday = cal.getTime().getHours();
        int mToday = cal.getTime().getMinutes();
        int sToday = cal.getTime().getSeconds();

        //Bật lịch
        if(getPref(scheduleOnKey).equals("1")) {
            // With nothing stored, "6:00" is used. A stored "7:30" splits into h = 7 and m = 30,
            // so Wi-Fi is switched on at 07:30:00, and again at 07:30:01 if a tick lands there
            // too.
            String time = (!getPref(timeOnKey).isEmpty()) ? getPref(timeOnKey) : "6:00";
            String[] units = time.split(":");
            int h = Integer.valueOf(units[0]);
            int m = Integer.valueOf(units[1]);
            if(hToday==h&&mToday==m&&sToday<2)((WifiManager)  getApplicationContext().getSystemService(WIFI_SERVICE)).setWifiEnabled(true);
        }
        //Tắt lịch
        if(getPref(scheduleOffKey).equals("1")) {
            // Same parsing with a default of "8:00"; this default must match the one onCreate
            // displays.
            String time = (!getPref(timeOffKey).isEmpty()) ? getPref(timeOffKey) : "8:00";
            String[] units = time.split(":");
            int h = Integer.valueOf(units[0]);
            int m = Integer.valueOf(units[1]);
            if(hToday==h&&mToday==m&&sToday<2)((WifiManager)  getApplicationContext().getSystemService(WIFI_SERVICE)).setWifiEnabled(false);
        }
    }
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.la_setting_wifi);

        ssidText = findViewById(R.id.textView17);
        linkSpeedText = findViewById(R.id.textView18);
        ipAddressText = findViewById(R.id.textView19);
        dnsText= findViewById(R.id.textView8);
        gatewayText = findViewById(R.id.textView10);
        macAddressText = findViewById(R.id.textView12);
        TextView extraText = findViewById(R.id.textView14);

        unlockCheckBox = findViewById(R.id.checkBox);
        scheduleOnCheckBox = findViewById(R.id.checkBox2);
        screenOffCheckBox = findViewById(R.id.checkBox3);
        scheduleOffCheckBox = findViewById(R.id.checkBox4);
        timeOnText = findViewById(R.id.tv_time_everyday);
        timeOffText = findViewById(R.id.textView26);

        // The displayed times use the same defaults as applyWifiSchedule, so an empty preference
        // shows the time the schedule will actually use.
        String time = (!getPref(timeOnKey).isEmpty()) ? getPref(timeOnKey) : "6:00";
        String[] units = time.split(":");
        onHour = Integer.valueOf(units[0]);
        onMinute = Integer.valueOf(units[1]);
        timeOnText.setText(time);

        String time2 = (!getPref(timeOffKey).isEmpty()) ? getPref(timeOffKey) : "8:00";
        String[] units2 = time2.split(":");
        offHour = Integer.valueOf(units2[0]);
        offMinute = Integer.valueOf(units2[1]);
        timeOffText.setText(time2);

        // Any value other than "1", including the empty string returned for a missing key, leaves
        // the box unchecked.
        if(getPref(unlockKey).equals("1")){
            unlockCheckBox.setChecked(true);
        }else {unlockCheckBox.setChecked(false);}
        unlockCheckBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The click arrives after the box has toggled, so isChecked already holds the new
                // state, and that is what gets saved.
                savePref( unlockKey, (unlockCheckBox.isChecked())?"1":"0");
            }
        });
        if(getPref(scheduleOnKey).equals("1")){scheduleOnCheckBox.setChecked(true);
        } else {scheduleOnCheckBox.setChecked(false);}
        scheduleOnCheckBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                savePref( scheduleOnKey, (scheduleOnCheckBox.isChecked())?"1":"0");
            }
        });
        if(getPref(screenOffKey).equals("1")) screenOffCheckBox.setChecked(true);
        else screenOffCheckBox.setChecked(false);
        screenOffCheckBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                savePref( screenOffKey, (screenOffCheckBox.isChecked())?"1":"0");
            }
        });
        if(getPref(scheduleOffKey).equals("1")) scheduleOffCheckBox.setChecked(true);
        else scheduleOffCheckBox.setChecked(false);
        scheduleOffCheckBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                savePref( scheduleOffKey, (scheduleOffCheckBox.isChecked())?"1":"0");
            }
        });
        // Each helper listener receives this activity so it can act on it when clicked.
        findViewById(R.id.imageButton).setOnClickListener(new WifiBackClickListener(this));
        ImageView imageZoonView = findViewById(R.id.imageView);
        imageZoonView.setOnClickListener(new RefreshWifiInfoClickListener(this));
        // Scales the image from 80% to 100% of its size around its centre, repeating every 500 ms
        // without end.
        Animation pulseAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulseAnimation.setRepeatCount(Animation.INFINITE);
        pulseAnimation.setDuration(500L);
        imageZoonView.setAnimation(pulseAnimation);
        findViewById(R.id.re_advance_setting).setOnClickListener(new AdvanceSettingClickListener(this));
        findViewById(R.id.re_device_unlock).setOnClickListener(new DeviceUnlockClickListener(this));
        findViewById(R.id.show_analogclock).setOnClickListener(new WifiOnClickListener(this));
        findViewById(R.id.screenOFF).setOnClickListener(new ScreenOffClickListener(this));
        findViewById(R.id.wifioff).setOnClickListener(new WifiOffClickListener(this));
        // The handler must exist before the first run, because the finally block in run posts to
        // it.
        handler = new Handler();
        // Calling run() directly does the first check at once on the main thread, and from then on
        // it re-posts itself every second until onDestroy removes the callback.
        wifiCheckTask.run();
        // The native ad is handed to WifiNativeAdLoadedListener. A RemoteException from the call
        // on the builder's delegate is only logged, so the ad is still built and requested.
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000");
        builder.forNativeAd(new WifiNativeAdLoadedListener(this));

        try {
            builder.delegate.l4(new tm(4, false, -1, false, 1, null, true, 0, 0, false));
        } catch (RemoteException e) {
            s30.h("Failed to specify native ad options", e);
        }
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest(new AdRequest.Builder()));
    }

    @Override
    public final void onDestroy() {
        // Without this, the task would keep re-posting itself every second after the activity is
        // gone.
        handler.removeCallbacks(wifiCheckTask);
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so this activity stays on the back stack under the newly started
        // MainActivity.
        startActivity(new Intent(this, MainActivity.class));
    }
    public final String getPref(String pref) {
        // A missing key returns the empty string, so callers use equals and isEmpty on the result
        // without a null check.
        return getSharedPreferences("mypress", Context.MODE_PRIVATE).getString(pref, "");
    }
    public final void savePref(String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences("mypress", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, which for the click listeners is the
        // main thread.
        editor.commit();
    }

    public final void updateWifiInfo() {
        // Any exception is swallowed so the periodic task carries on at the next tick.
        try {
            ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
            // Any connected active network passes this check; the details shown are then read from
            // WifiManager.
            if (networkInfo != null && networkInfo.isConnected()) {
                WifiManager mainWifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                String ipAddress = Formatter.formatIpAddress(mainWifi.getConnectionInfo().getIpAddress());
                String macAddress = mainWifi.getConnectionInfo().getMacAddress();
                WifiInfo wifiInfo = mainWifi.getConnectionInfo();
                String wifiMAC = wifiInfo.getMacAddress();
                DhcpInfo dhcpInformation = mainWifi.getDhcpInfo();
                String dhcpAddress = Formatter.formatIpAddress(dhcpInformation.ipAddress);
                String dhcpLease = String.valueOf(dhcpInformation.leaseDuration);
                String dhcpServer = Formatter.formatIpAddress(dhcpInformation.serverAddress);
                String dhcpGateway = Formatter.formatIpAddress(dhcpInformation.gateway);

                ssidText.setText(wifiInfo.getSSID());
                linkSpeedText.setText(wifiInfo.getLinkSpeed()+" Mbps");
                ipAddressText.setText(dhcpAddress);
                gatewayText.setText(dhcpGateway);
                dnsText.setText(Formatter.formatIpAddress(dhcpInformation.dns1));
                macAddressText.setText(wifiMAC);
            } else {
                // Only these three fields are reset; gateway, DNS and MAC keep the last values
                // shown.
                ssidText.setText("Unknown !");
                linkSpeedText.setText("");
                ipAddressText.setText("");
            }
        } catch (Exception ex) {
        }
    }
}
