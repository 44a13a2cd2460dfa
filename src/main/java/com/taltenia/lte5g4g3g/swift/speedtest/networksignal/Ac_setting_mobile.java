/*
 * Shows the mobile carrier name, the mobile data subtype, the SIM country code and a live GSM
 * signal reading in dBm. It also opens system settings screens for APN, data usage and data
 * roaming. onCreate looks up the views, reads the telephony and connectivity values once, and
 * registers SignalStrengthListener, which rewrites the signal text on each update. onDestroy
 * unregisters that listener. A native ad request is built and sent at the end of onCreate.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.s30;
import com.google.android.gms.internal.ads.tm;

import helpers.AdsInitializer;
import helpers.MobileNativeAdLoadedListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

public class Ac_setting_mobile extends Activity {
    /**
     * Set only when the try block in onCreate gets as far as creating it; if an earlier call there
     * throws, it stays null and onDestroy skips unregistering.
     */
    public SignalStrengthListener signalListener;
    public TextView operatorNameText, signalText, networkTypeText, simCountryText ;
    /**
     * Holds the last converted reading in dBm; it starts at 0 and keeps its previous value when an
     * update reports 99.
     */
    public int signalStrength = 0;
    /**
     * Called for each signal update after registration in onCreate and writes straight into
     * signalText, so signalText must be looked up before listen is called.
     */
    public final class SignalStrengthListener extends PhoneStateListener {
        @Override
        public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);

            int asu =  signalStrength.getGsmSignalStrength();
            // 99 is the unknown value (e.g. on LTE only): no value is shown.
            if (asu == 99) { Ac_setting_mobile.this.signalText.setText(""); return; }
            Ac_setting_mobile.this.signalStrength = asu;
            // Convert the GSM signal level (ASU) to dBm
            Ac_setting_mobile.this.signalStrength = Ac_setting_mobile.this.signalStrength*2 - 113;
            // For example, an ASU of 31 gives 31*2 - 113 = -51 dBm, and an ASU of 0 gives -113
            // dBm.
            Ac_setting_mobile.this.signalText.setText(Ac_setting_mobile.this.signalStrength+"dBm");
        }
    }
    @Override
    public final void onBackPressed() {
        // The default Back handling finishes this activity, and MainActivity is then started with
        // a new intent.
        super.onBackPressed();
        startActivity(new Intent(this,MainActivity.class));
    }
    @Override
    public final void onDestroy() {
        // Passing LISTEN_NONE stops the updates, so the listener no longer writes to this
        // activity's views once it is destroyed.
        if (signalListener != null) {
            ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(signalListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AdsInitializer.init(this);
        setContentView(R.layout.la_setting_mobile);
        // Both this button and Back start MainActivity, but this one leaves the current activity
        // open beneath it.
        findViewById(R.id.imageButton2).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Ac_setting_mobile.this.startActivity(new Intent(Ac_setting_mobile.this, MainActivity.class));
            }
        });
        ((RelativeLayout) findViewById(R.id.SettingSim)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_APN_SETTINGS));
            }
        });
        ((RelativeLayout) findViewById(R.id.usedata)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                    // This is a hard-coded system component name. Builds that lack that activity
                    // throw ActivityNotFoundException here, and then nothing opens.
                    intent.setComponent(new ComponentName("com.android.settings",
                            "com.android.settings.Settings$DataUsageSummaryActivity"));
                    // These flags start the settings screen in a new task rather than inside this
                    // activity's task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK

                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
            }
        });
        ((RelativeLayout) findViewById(R.id.settingnet)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
            }
        });
        operatorNameText = (TextView)findViewById(R.id.textView2);
        signalText = (TextView)findViewById(R.id.textView6);
        networkTypeText = (TextView)findViewById(R.id.textView10);
        simCountryText = (TextView)findViewById(R.id.tv_imei);
        // The locals start as null and the try block fills them step by step. If getNetworkInfo
        // returns null for TYPE_MOBILE, getSubtypeName throws, and the listener registration and
        // all three setText calls below are skipped.
        TelephonyManager tel=null;
        ConnectivityManager manager = null;
        String operatorName = null;
        String networkTypeName = null;
        String simCountryIso = null;
        try{
            tel = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
            operatorName = tel.getNetworkOperatorName();
            manager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
            networkTypeName = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getSubtypeName();
            simCountryIso = tel.getSimCountryIso();
            signalListener = new SignalStrengthListener();
            TelephonyManager telephonyManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
            // From here on, SignalStrengthListener updates signalText until onDestroy unregisters
            // it.
            telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
            operatorNameText.setText(operatorName);
            networkTypeText.setText(networkTypeName);
            simCountryText.setText(simCountryIso);

        }catch(Exception ex){

        }

        // The native ad is handed to MobileNativeAdLoadedListener, which receives this activity. A
        // RemoteException from the call on the builder's delegate is only logged, so the ad is
        // still built and requested.
        MobileAds.initialize(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000");
        builder.forNativeAd(new MobileNativeAdLoadedListener(this));

        try {
            builder.delegate.l4(new tm(4, false, -1, false, 1, null, true, 0, 0, false));
        } catch (RemoteException e) {
            s30.h("Failed to specify native ad options", e);
        }
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest(new AdRequest.Builder()));
    }
}
