/*
 * Shows the hotspot settings screen and reflects the device's current hotspot state in it.
 * onCreate opens the system write-settings screen if the app cannot yet write settings, then picks
 * a panel by API level: from 26 up, a warning panel with a version label and a boost switch
 * restored from the "mypress" preference std_a; below 26, the ln_low panel. It reads the current
 * hotspot SSID and key through reflection into the two text fields. Start and stop listeners share
 * one WifiManagerHolder, and only the button that fits the reflected hotspot state stays visible.
 * The rocket animation starts whenever window focus changes.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import app.util.AppInitializer;
import app.util.BoostController;
import app.util.BoostSwitchListener;
import app.util.HotspotPasswordToggle;
import app.util.HotspotStartListener;
import app.util.HotspotStopListener;
import app.util.WifiManagerHolder;

import base.BaseActivity;

import java.lang.reflect.Method;

/**
 * Fields are public, and the activity itself is handed to the listeners built in onCreate.
 */
public class Hotspot extends BaseActivity {
    public EditText ssidInput;
    public EditText passwordInput;
    public Button startButton;
    public AnimationDrawable rocketAnimation;
    public ImageView rocketImage;
    /**
     * Starts false and changes only in onRequestPermissionsResult, for request code 200.
     */
    public boolean permissionGranted=false;
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Hotspot.this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppInitializer.init(Hotspot.this);
        setContentView(R.layout.activity_hotspot);

        int ver = Build.VERSION.SDK_INT;

        // onCreate does not wait for the user to act on the write-settings screen; the rest of the
        // setup runs straight away.
        if (!android.provider.Settings.System.canWrite(getApplicationContext())) {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }


        // imageView17 leads to MainActivity, just as back does.
        findViewById(R.id.imageView17).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Hotspot.this, MainActivity.class));
            }
        });
        rocketImage = (ImageView) findViewById(R.id.imageView25);
        // The background must be set to rocket_thrust first, because the next line casts whatever
        // background the view has to AnimationDrawable.
        rocketImage.setBackgroundResource(R.drawable.rocket_thrust);
        rocketAnimation = (AnimationDrawable) rocketImage.getBackground();
        LinearLayout lowVersionLayout = findViewById(R.id.ln_low);
        // 26 is Build.VERSION_CODES.O, so Oreo and later take this branch.
        if (ver >= 26) {
            lowVersionLayout.setVisibility(View.GONE);
            RelativeLayout re_waining = (RelativeLayout) findViewById(R.id.re_waining);
            re_waining.setVisibility(View.VISIBLE);

            TextView versionText = findViewById(R.id.textView15);
            String versionLabel = "";
            // Maps the SDK level to a label. For example, 28 gives "Android 9.0 Pie", while any
            // level above Q leaves the label empty.
            switch (ver) {
                case Build.VERSION_CODES.O:
                    versionLabel = "Android 8.0 Oreo";
                    break;
                case Build.VERSION_CODES.O_MR1:
                    versionLabel = "Android 8.1 Oreo";
                    break;
                case Build.VERSION_CODES.P:
                    versionLabel = "Android 9.0 Pie";
                    break;
                case Build.VERSION_CODES.Q:
                    versionLabel = "Android Q";
                    break;

                default:
                    versionLabel = "";
                    break;
            }
            versionText.setText(versionLabel);

            LinearLayout linearLayoutLow = (LinearLayout) findViewById(R.id.ln_low);
            linearLayoutLow.setVisibility(View.GONE);

            RelativeLayout api26Layout = findViewById(R.id.re_lag26);

            api26Layout.setVisibility(View.VISIBLE);
            // check std
            RelativeLayout boostLayout = findViewById(R.id.re_ware);
            boostLayout.setVisibility(View.VISIBLE);
            ImageView boostOffImage = findViewById(R.id.imageView18);
            Switch boostSwitch = findViewById(R.id.switch1);
            // The listener is attached before setChecked(true) below, so restoring a stored "on"
            // state also fires it.
            boostSwitch.setOnCheckedChangeListener(new BoostSwitchListener(Hotspot.this,boostOffImage));
            // This "mypress" file holds only the boost state; the premium flags come from a
            // different preferences file further down.
            SharedPreferences mypress = getSharedPreferences("mypress", Context.MODE_PRIVATE);
            // A stored std_a of 0 means boost is off. That hides re_ware and the rocket and shows
            // boostOffImage. Any other value checks the switch and shows the rocket.
            if(mypress.getInt("std_a", 0) == 0){
                BoostController.disable(Hotspot.this);
                boostLayout.setVisibility(View.GONE);
                boostOffImage.setVisibility(View.VISIBLE);
                rocketImage.setVisibility(View.GONE);
            }
            else{
                boostOffImage.setVisibility(View.GONE);
                BoostController.enable(Hotspot.this);
                boostSwitch.setChecked(true);
                boostLayout.setVisibility(View.VISIBLE);
                rocketImage.setVisibility(View.VISIBLE);
            }
        } else {
            // Below API 26 the boost switch gets no listener and the rocket keeps its layout
            // visibility.
            lowVersionLayout.setVisibility(View.VISIBLE);
            RelativeLayout re_waining = (RelativeLayout) findViewById(R.id.re_waining);
            re_waining.setVisibility(View.GONE);

            LinearLayout linearLayoutLow = (LinearLayout) findViewById(R.id.ln_low);
            linearLayoutLow.setVisibility(View.VISIBLE);

            RelativeLayout api26Layout = findViewById(R.id.re_lag26);

            api26Layout.setVisibility(View.GONE);
            RelativeLayout boostLayout = findViewById(R.id.re_ware);

            boostLayout.setVisibility(View.GONE);

        }

        ssidInput = (EditText) findViewById(R.id.editText);
        passwordInput = (EditText) findViewById(R.id.editText2);

        CheckBox passwordVisibility = (CheckBox) findViewById(R.id.checkBox);
        passwordVisibility.setOnCheckedChangeListener(new HotspotPasswordToggle(Hotspot.this));

        startButton = (Button) findViewById(R.id.button);


        // One holder is shared by the start and stop listeners, so both act on the same wrapped
        // WifiManager.
        final WifiManagerHolder wifiManagerHolder = new WifiManagerHolder(getApplicationContext());

        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // If the reflective call fails, this empty configuration is what fills the SSID and
        // password fields.
        WifiConfiguration config = new WifiConfiguration();
        try {
            // getMethod finds only public methods, unlike the getDeclaredMethod plus setAccessible
            // lookup used for isWifiApEnabled below.
            Method method = wifi.getClass().getMethod("getWifiApConfiguration");
            config = (WifiConfiguration) method.invoke(wifi);

        } catch (Exception e) {

        }

        ssidInput.setText(config.SSID);

        passwordInput.setText(config.preSharedKey);

        startButton.setOnClickListener(new HotspotStartListener(Hotspot.this,wifiManagerHolder));


        Button stopButton = (Button) findViewById(R.id.button1);
        // Same view as stopButton, looked up again by id.
        findViewById(R.id.button1).setOnClickListener(new HotspotStopListener(Hotspot.this,wifiManagerHolder));


        boolean isWifiAPEnabled = false;

        ///// hien thi nut stop hoac nut start
        WifiManager wm = (WifiManager) getSystemService(WIFI_SERVICE);
        try {
            // If the lookup or call fails, isWifiAPEnabled stays false, so the start button is
            // shown and stop is hidden.
            Method method = wm.getClass().getDeclaredMethod("isWifiApEnabled");
            method.setAccessible(true);
            isWifiAPEnabled = (Boolean) method.invoke(wm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Exactly one of the two buttons remains visible.
        if (isWifiAPEnabled) startButton.setVisibility(View.GONE);
        else stopButton.setVisibility(View.GONE);
        // check mua premium hay chua
        SharedPreferences mypress = getSharedPreferences("Cellular signal strength meter", 0);
        SharedPreferences.Editor editor = mypress.edit();
        // Ads load only when Premium is 0 and isRemoveAd is false. A nonzero Premium leaves
        // my_template as the layout defines it.
        if(mypress.getInt("Premium", 0) == 0){
            if(!mypress.getBoolean("isRemoveAd",false)) {

                AdHelper.initAds(Hotspot.this);
                AdHelper.loadNativeAd(Hotspot.this);
            } else{
                TemplateView Tem =(TemplateView)findViewById(R.id.my_template);
                Tem.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults){
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        switch(requestCode){
            case 200:
                // An empty grantResults for code 200 would throw at index 0. Other request codes
                // leave the flag as it was, so an earlier false still finishes the activity.
                permissionGranted=grantResults[0]==PackageManager.PERMISSION_GRANTED;
                break;
        }
        if(!permissionGranted){
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, whether focus is gained or lost. Starting the animation here
        // rather than in onCreate means the view is attached to a window by then.
        rocketAnimation.start();
    }

}
