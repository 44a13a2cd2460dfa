/*
 * Settings screen that toggles a status notification and the wifi radio directly, and stores rules
 * that switch wifi at two daily times or by lock state. Every rule is kept as a string in the
 * "mypress" preferences through readPref and savePref: check boxes write "1" or "0", and times are
 * written as "H:mm". onCreate loads these values into the views, creates handler and starts
 * periodicTask, which reposts itself each second and runs applyScheduledWifi and then
 * applyKeyguardWifi. onDestroy removes periodicTask, so the rules act only while this activity
 * exists. The time rows open pickers through WifiOnTimeClickListener and WifiOffTimeClickListener,
 * whose set listeners write the chosen time back.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.ads.nativetemplates.TemplateView;

import app.util.AppInitializer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

public class SettingMore extends AppCompatActivity {

    /**
     * Created in onCreate before the first periodicTask run, because that run posts the next one
     * to it; onDestroy removes the pending task from it.
     */
    public Handler handler;

    /**
     * Show the saved on and off times; the time-set listeners update them after a pick.
     */
    public TextView timeOnText;
    public TextView timeOffText;

    public CheckBox unlockCheckBox;
    public CheckBox wifiOnCheckBox;

    public CheckBox screenOffCheckBox;
    public CheckBox wifiOffCheckBox;

    public Switch notificationSwitch;
    public Switch wifiSwitch;

    /**
     * Hour and minute parsed from the saved on time; WifiOnTimeClickListener refreshes them and
     * seeds its picker with them.
     */
    public int onHour;
    public int onMinute;

    /**
     * Hour and minute for the off time, refreshed in the same way by WifiOffTimeClickListener.
     */
    public int offHour;
    public int offMinute;

    public final String timeOnKey = "TIME_ON";

    public final String timeOffKey = "TIME_OFF";

    /**
     * Flags for the lock-state rules. applyKeyguardWifi turns wifi off while the device is locked
     * when the first flag is "1", and turns it on while unlocked when the second flag is "1".
     */
    public final String staticUnlockKey = "STATIC_UNLOCK";
    public final String staticScreenOffKey = "STATIC_SCREEN_OFF";

    /**
     * Flags that enable the scheduled on and off times. Only "1" enables a rule; an empty or "0"
     * value disables it.
     */
    public final String wifiOnKey = "HENGIOBAT";
    public final String wifiOffKey = "HENGIOTAT";

    /**
     * Polling period for periodicTask. The schedule check fires on seconds 0 and 1, so this interval
     * must stay under two seconds or the matching tick can be skipped.
     */
    public final long refreshIntervalMs = 1000L;

    // Checks the wifi schedule and the lock state once per interval.
    public final Runnable periodicTask = new Runnable() {
        public void run() {
            try {
                applyScheduledWifi();
                applyKeyguardWifi();
            } finally {
                // The repost sits in finally so the loop is scheduled again even when a check
                // throws, before the exception leaves run.
                handler.postDelayed(periodicTask, refreshIntervalMs);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppInitializer.init(this);

        setContentView(R.layout.activity_setting_more);

        notificationSwitch = findViewById(R.id.switch1);
        wifiSwitch = findViewById(R.id.switch2);

        notificationSwitch.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // The notification is posted and cancelled under id 0, matching
                        // showNotification, so unchecking removes that notification.
                        if (isChecked) {
                            showNotification();
                        } else {
                            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationManager.cancel(0);
                        }
                    }
                });


        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // The switch is set from the radio state before its listener is attached, so this initial
        // setChecked does not toggle wifi.
        try {
            if (wifi.isWifiEnabled()) {
                wifiSwitch.setChecked(true);
            } else {
                wifiSwitch.setChecked(false);
            }
        } catch (Exception e) {
        }
        wifiSwitch.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // On Android 10 (API 29) and later, WifiManager.setWifiEnabled is
                        // deprecated and refused for apps targeting that level, so this branch
                        // only shows a toast.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                            Toast.makeText(SettingMore.this, "Do not support!", Toast.LENGTH_SHORT).show();

                        } else {
                            try {
                                // On earlier versions the radio is switched to match the switch,
                                // and any failure is swallowed.
                                if (isChecked) {
                                    WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                                    wifi.setWifiEnabled(true);
                                } else {
                                    WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                                    wifi.setWifiEnabled(false);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                });


        // The back arrow starts MainActivity, the same as onBackPressed, rather than finishing
        // this screen.
        View imageViewBack = findViewById(R.id.imageView17);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);

            }
        });


        ///////Check box//////
        unlockCheckBox = findViewById(R.id.checkBox);
        wifiOnCheckBox = findViewById(R.id.checkBox2);
        screenOffCheckBox = findViewById(R.id.checkBox3);
        wifiOffCheckBox = findViewById(R.id.checkBox4);
        //////////TextView///////
        timeOnText = findViewById(R.id.tv_time_everyday);
        timeOffText = findViewById(R.id.textView26);
        String savedOnTime;

        // readPref returns "" for a missing key, so a first launch uses "6:00", which gives onHour
        // 6 and onMinute 0. A saved value has the "H:mm" form written by WifiOnTimeSetListener.
        if (!readPref(timeOnKey).isEmpty()) {
            savedOnTime = readPref(timeOnKey);
        } else {
            savedOnTime = "6:00";
        }

        String[] time = savedOnTime.split(":");
        onHour = Integer.valueOf(time[0]);
        onMinute = Integer.valueOf(time[1]);
        timeOnText.setText(savedOnTime);


        String savedOffTime;

        // Same handling for the off time, defaulting to "23:00", which gives offHour 23 and
        // offMinute 0.
        if (!readPref(timeOffKey).isEmpty()) {
            savedOffTime = readPref(timeOffKey);
        } else {
            savedOffTime = "23:00";
        }

        String[] time2 = savedOffTime.split(":");
        offHour = Integer.valueOf(time2[0]);
        offMinute = Integer.valueOf(time2[1]);
        timeOffText.setText(savedOffTime);


        // Only "1" checks a box; a missing key or "0" leaves it unchecked.
        if (readPref(staticUnlockKey).equals("1")) {
            unlockCheckBox.setChecked(true);
        } else {
            unlockCheckBox.setChecked(false);
        }
        // By the time the click listener runs the box has already toggled, so isChecked is the new
        // state that gets saved.
        unlockCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (unlockCheckBox.isChecked()) {
                    savePref(staticUnlockKey,"1");
                } else {
                   savePref(staticUnlockKey,"0");
                }
            }
        });

        if (readPref(wifiOnKey).equals("1")) {
            wifiOnCheckBox.setChecked(true);
        } else {
            wifiOnCheckBox.setChecked(false);
        }

        wifiOnCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (wifiOnCheckBox.isChecked()) {
                    savePref(wifiOnKey,"1");
                } else {
                    savePref(wifiOnKey,"0");
                }
            }
        });


        if (readPref(staticScreenOffKey).equals("1")) {
            screenOffCheckBox.setChecked(true);
        } else {
            screenOffCheckBox.setChecked(false);
        }

        screenOffCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (screenOffCheckBox.isChecked()) {
                    savePref(staticScreenOffKey,"1");

                } else {
                    savePref(staticScreenOffKey,"0");
                }
            }
        });


        if (readPref(wifiOffKey).equals("1")) {
            wifiOffCheckBox.setChecked(true);
        } else {
            wifiOffCheckBox.setChecked(false);
        }

        wifiOffCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (wifiOffCheckBox.isChecked()) {
                    savePref(wifiOffKey,"1");

                } else {
                    savePref(wifiOffKey,"0");
                }
            }
        });
        // The handler must exist before this first direct run, which checks immediately and then
        // posts the next run refreshIntervalMs later.
        handler = new Handler();
        periodicTask.run();


        RelativeLayout unlockRow = findViewById(R.id.re_device_unlock);
        // Tapping the whole row toggles the box in code. setChecked does not fire the box's click
        // listener, so the flag is saved here as well.
        unlockRow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (unlockCheckBox.isChecked()) {
                    unlockCheckBox.setChecked(false);
                    savePref(staticUnlockKey,"0");
                } else {
                    unlockCheckBox.setChecked(true);
                    savePref(staticUnlockKey,"1");
                }
            }
        });

        /////////////Bat dau wifi /////////////////

        RelativeLayout reWifiOn = findViewById(R.id.show_analogclock);
        // Opens a time picker seeded from the saved on time; its set listener saves the pick.
        reWifiOn.setOnClickListener(new WifiOnTimeClickListener(this));


        RelativeLayout reScreenOff = findViewById(R.id.screenOFF);
        // Same row toggle for the screen-off flag.
        reScreenOff.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (screenOffCheckBox.isChecked()) {
                    screenOffCheckBox.setChecked(false);
                    savePref(staticScreenOffKey,"0");
                } else {
                    screenOffCheckBox.setChecked(true);
                    savePref(staticScreenOffKey,"1");
                }
            }
        });

        /////////////Tat wifi /////////////////

        RelativeLayout reWifiOff = findViewById(R.id.wifioff);
        // Opens the off-time picker in the same way.
        reWifiOff.setOnClickListener(new WifiOffTimeClickListener(this));

        int Premium = 0;

        // Ad settings come from a separate preferences file. Ads load only when "Premium" is 0 and
        // "isRemoveAd" is false. When ads are removed the native template is hidden. With a
        // nonzero Premium neither branch runs, so the template keeps its layout visibility.
        SharedPreferences prefs = getSharedPreferences("Cellular signal strength meter", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Premium = prefs.getInt("Premium", 0);
        if (Premium == 0) {

            if (!prefs.getBoolean("isRemoveAd", false)) {

                AdHelper.initAds(this);
                AdHelper.loadNativeAd(this);

            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView id_template = (TemplateView) findViewById(R.id.my_template);
                id_template.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the polling loop; from here on no schedule or lock-state rule changes wifi.
        handler.removeCallbacks(periodicTask);
        super.onDestroy();
    }

    /**
     * Back starts MainActivity without calling super, so this activity is not finished by the back
     * key.
     */
    @Override
    public void onBackPressed() {

        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i);
    }


    /**
     * Turns wifi on or off in the first two seconds of a saved minute, so a tick that drifts past
     * second 0 still fires. For example, with "6:00" saved, it fires at 06:00:00 or 06:00:01.
     */
    public void applyScheduledWifi() {

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");

        // Reads the local hour (0 to 23), minute and second from the current time through the
        // deprecated Date getters.
        int hour = calendar.getTime().getHours();
        int minute = calendar.getTime().getMinutes();
        int seconds = calendar.getTime().getSeconds();

        if (readPref(wifiOnKey).equals("1")) {
            String s;
            if (!readPref(timeOnKey).isEmpty()) {
                s = readPref(timeOnKey);
            } else {
                s = "6:00";
            }
            // The saved "H:mm" text is split into hour and minute; for example "6:00" gives 6 and
            // 0, which are compared against the current time below.
            String[] parsedTime = s.split(":");
            int userHour = Integer.valueOf(parsedTime[0]);
            int userMinute = Integer.valueOf(parsedTime[1]);

            // Both seconds 0 and 1 pass this test, so setWifiEnabled can run on two consecutive
            // ticks within the same minute.
            boolean condition = hour == userHour && minute == userMinute && seconds < 2;
            if (condition) {
                try {
                    WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                    wifi.setWifiEnabled(true);
                } catch (Exception e) {
                }
            }
        }
        // The off rule is checked after the on rule. If both are enabled with the same time, for
        // example "6:00", wifi is turned on and then off on the same tick and ends up off.
        if (readPref(wifiOffKey).equals("1")) {
            String s;
            if (!readPref(timeOffKey).isEmpty()) {
                s = readPref(timeOffKey);
            } else {
                s = "23:00";
            }
            String[] parsedTime = s.split(":");
            int userHour = Integer.valueOf(parsedTime[0]);
            int userMinute = Integer.valueOf(parsedTime[1]);

            boolean condition = hour == userHour && minute == userMinute && seconds < 2;
            if (condition) {
                try {
                    WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                    wifi.setWifiEnabled(false);
                } catch (Exception e) {
                }
            }
        }
    }


    /**
     * Posts a notification under id 0 whose tap opens MainActivity with its declared parent stack.
     * From Android 8 (API 26) it first creates the channel "my_channel_01", which notifications
     * require there; older versions use NotificationCompat without a channel.
     */
    public void showNotification() {

        Intent resultIntent = new Intent(this, MainActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(resultIntent);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates its intent
        // on each call instead of creating a new one.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel notificationChannel = new NotificationChannel("my_channel_01", "Notifier", importance);
            notificationChannel.setDescription("this is notific");
            notificationChannel.setLightColor(Color.CYAN);
            notificationChannel.canShowBadge();
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);

            Notification.Builder notificationBuilder = new Notification.Builder(getApplicationContext(), "my_channel_01")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText("Click here to open app !");
            notificationBuilder.setContentIntent(resultPendingIntent);
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(0, notificationBuilder.build());
        } else {
            // The channel id is null because channels do not exist before API 26; the builder
            // fields are set directly.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, null);
            mBuilder.mNotification.icon = R.mipmap.ic_launcher;
            mBuilder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(getResources().getString(R.string.app_name));
            mBuilder.mContentText = NotificationCompat.Builder.limitCharSequenceLength("Click here to open app !");
            mBuilder.mContentIntent = resultPendingIntent;
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(0, mBuilder.build());
        }

    }

    /**
     * Runs on every tick. While the keyguard restricts input it turns wifi off if the unlock flag
     * is "1"; otherwise it turns wifi on if the screen-off flag is "1". Because it repeats each
     * second, it can undo a scheduled change: with the screen-off flag set and the phone unlocked,
     * a 23:00 switch-off is turned back on at the next tick.
     */
    public void applyKeyguardWifi() {

        try {
            KeyguardManager km = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);

            if (km.inKeyguardRestrictedInputMode()) {

                if (readPref(staticUnlockKey).equals("1")) {
                    WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                    wifi.setWifiEnabled(false);
                }

            } else {

                if (readPref(staticScreenOffKey).equals("1")) {
                    WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                    wifi.setWifiEnabled(true);
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Every setting shares the "mypress" file; a missing key reads as "", which callers treat as
     * unset or unchecked.
     */
    public String readPref(String key) {

        SharedPreferences prefs = getSharedPreferences("mypress", Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    /**
     * commit writes synchronously, so the next readPref, such as the one on the following tick,
     * sees the new value.
     */
    public void savePref(String key, String value) {

        SharedPreferences prefs = getSharedPreferences("mypress", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, value);
        edit.commit();
    }

}
