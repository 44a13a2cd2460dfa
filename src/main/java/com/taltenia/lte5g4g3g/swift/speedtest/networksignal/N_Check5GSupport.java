/*
 * Shows the phone's cellular state and runs a timed check of whether it can use 5G. onCreate fills
 * in the mobile subtype name, the SIM country and a generation icon. It also registers a
 * SignalListener that rewrites the signal text in dBm on each update until onDestroy unregisters
 * it. Tapping the check button starts a SupportCheckTask: it shows an animated dialog, sleeps off
 * the UI thread, then picks one of two result layouts from the reported generation and isNrActive.
 * Ads load only when the stored Premium value is 0 and the remove-ads flag is unset, and leaving
 * the screen hands an intent for MainActivity to AdHelper.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppInitializer;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.ads.nativetemplates.TemplateView;

import base.BaseActivity;

import java.lang.reflect.Method;

public class N_Check5GSupport extends BaseActivity {
    public TextView signalStrengthText;
    public TextView networkTypeText;
    public TextView simCountryText;
    /**
     * Kept so onDestroy can pass the same instance back with LISTEN_NONE; it stays null if the try
     * block in onCreate throws before it is created.
     */
    public SignalListener signalListener;
    /**
     * Holds the latest reading already converted to dBm, not the raw ASU; it is 0 until the first
     * usable callback.
     */
    public int gsmSignalStrength = 0;
    /**
     * Used as an ARGB color for the dialog window background, where 0 is fully transparent, so
     * only the custom dialog layout shows.
     */
    public final static int ZERO = 0;
    public ImageView signalIcon;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.prepareActivity(this);
        setContentView(R.layout.activity_n__check5_gsupport);
        signalIcon=findViewById(R.id.imageView43);
        // The back icon goes through onBackPressed, so it takes the same AdHelper route as the
        // system back key.
        findViewById(R.id.imageView88).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.textView141).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // A new task is created on every tap because an AsyncTask instance can be executed
                // only once; each tap shows its own dialog.
                new SupportCheckTask().execute();
            }
        });
        this.signalStrengthText=(TextView) findViewById(R.id.textView6);
        this.networkTypeText=(TextView) findViewById(R.id.textView10);
        this.simCountryText=(TextView) findViewById(R.id.tv_imei);
        // Any failure in this block is swallowed, for example the NullPointerException when there
        // is no mobile NetworkInfo. The texts and icon then keep their layout values, and the
        // listener may be left unregistered.
        try {
            final TelephonyManager telephonyManager = (TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
            // This is the cellular subtype name even while Wi-Fi is active.
            final String networkType = ((ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getSubtypeName();
            final String simCountry = telephonyManager.getSimCountryIso();
            this.signalListener = new SignalListener();
            ((TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE)).listen(this.signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
            this.networkTypeText.setText(networkType);
            this.simCountryText.setText(simCountry);
            // i_4g is the fallback, so a generation outside 2 to 5, such as 0, keeps this icon.
            // Example: a generation of 3 becomes "3" and selects i_3g.
            Drawable icon = getResources().getDrawable(R.drawable.i_4g);
            String generation= String.valueOf(AppInitializer.getNetworkGeneration(getApplicationContext()));
            if (generation.equals("2")) {
                icon = getResources().getDrawable(R.drawable.i_2g);
            } else if (generation.equals("3")) {
                icon = getResources().getDrawable(R.drawable.i_3g);
            } else if (generation.equals("4")) {
                icon = getResources().getDrawable(R.drawable.i_4g);
            }else if (generation.equals("5")) {
                icon = getResources().getDrawable(R.drawable.i_5g);
            }
            signalIcon.setImageDrawable(icon);
        }catch (Exception e){
        }
        // Premium reads as 0 when unset. When it is nonzero neither branch runs, so ads are not
        // loaded and the native template stays as laid out.
        SharedPreferences sharedPreferences = getSharedPreferences("Cellular signal strength meter", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int t = sharedPreferences.getInt("Premium", 0);
        if (t==0) {
            boolean bRv = sharedPreferences.getBoolean("isRemoveAd", false);
            if (!bRv) {
                AdHelper.initAds(this);
                AdHelper.loadInterstitialAd(this);
                AdHelper.loadNativeAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView rv=findViewById(R.id.my_template);
                rv.setVisibility(View.GONE);
            }
        }

    }

    // Reads the hidden NR state of the current ServiceState via reflection
    public final boolean isNrActive() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // getServiceState is looked up on the manager's runtime class. If that method is
            // absent or the call fails, the exception is caught below and the result is false.
            Object serviceState = Class.forName(telephonyManager.getClass().getName()).getDeclaredMethod("getServiceState").invoke(telephonyManager);
            String className = serviceState.getClass().getName();
            Class serviceStateClass = Class.forName(className);
            Method[] methods = serviceStateClass.getDeclaredMethods();
            // Only the first method named getNrStatus or getNrState is invoked, and the result is
            // true only when it returns 3. Any other value, or no such method, gives false.
            for (Method method : methods) {
                if (method.getName().equals("getNrStatus") || method.getName().equals("getNrState")) {
                    // setAccessible lets a non-public accessor be invoked; the cast unboxes the
                    // Integer that invoke returns.
                    method.setAccessible(true);
                    return ((int) method.invoke(serviceState)) == 3;
                }
            }
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Drives an ArcProgress from 0 to 100 over whatever duration the caller sets, updating its
     * progress on each animation frame.
     */
    public static final class ArcAnimation extends Animation {
        public final ArcProgress arcView;
        public final float startValue;
        public final float endValue;

        public ArcAnimation(ArcProgress arcView) {
            super();
            this.arcView = arcView;
            this.startValue = 0.0F;
            this.endValue = 100.0F;
        }

        @Override
        public final void applyTransformation(float interpolatedTime, Transformation transformation) {
            super.applyTransformation(interpolatedTime, transformation);
            // Maps interpolatedTime in 0..1 onto 0..100, and the int cast truncates: at 0.379 the
            // value is 37.9 and the arc shows 37.
            float value = this.startValue + (this.endValue - this.startValue) * interpolatedTime;
            this.arcView.setProgress((int)value);
        }
    }

    public final class SupportCheckTask extends AsyncTask<Void,Void,Void>{
        public ProgressDialog progressDialog;

        public SupportCheckTask() {
            this.progressDialog = null;
        }

        @Override
        public final Void doInBackground(Void... params) {
            try {
                // The 3500 ms wait outlasts the 3000 ms arc animation, so the arc reaches 100
                // before the result appears. An interrupt only ends the wait early.
                Thread.sleep(3500);
            }catch (Exception e){

            }
            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            try {
                // A phone on a 5G network is shown as supported; otherwise the NR state decides.
                if (AppInitializer.getNetworkGeneration(getApplicationContext()) == 5 || isNrActive()) {
                    // findViewById resolves against the enclosing activity. re_check is hidden in
                    // both branches, and exactly one of re_support and re_not_support is made
                    // visible.
                    RelativeLayout supportLayout = findViewById(R.id.re_support);
                    RelativeLayout notSupportLayout = findViewById(R.id.re_not_support);
                    RelativeLayout checkLayout = findViewById(R.id.re_check);
                    supportLayout.setVisibility(View.VISIBLE);
                    checkLayout.setVisibility(View.GONE);
                    notSupportLayout.setVisibility(View.GONE);
                } else {
                    RelativeLayout supportLayout = findViewById(R.id.re_support);
                    RelativeLayout notSupportLayout = findViewById(R.id.re_not_support);
                    RelativeLayout checkLayout = findViewById(R.id.re_check);
                    supportLayout.setVisibility(View.GONE);
                    checkLayout.setVisibility(View.GONE);
                    notSupportLayout.setVisibility(View.VISIBLE);
                }
            }catch (Exception e){

            }
            // The field is set at the end of onPreExecute, which AsyncTask runs on the UI thread
            // before this method.
            this.progressDialog.dismiss();
            super.onPostExecute(aVoid);
        }

        @Override
        public final void onPreExecute() {
            ProgressDialog progressDialog = new ProgressDialog(N_Check5GSupport.this);
            // Showing first lets ProgressDialog build its default content, which setContentView
            // then replaces with dialog_progress; the window background is also set after this
            // call.
            progressDialog.show();
            if (progressDialog.getWindow() != null) {
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(ZERO));
            }
            progressDialog.setContentView(R.layout.dialog_progress);
            progressDialog.setIndeterminate(true);
            // Back can close the dialog early, but the task keeps running, and onPostExecute still
            // swaps the layouts and calls dismiss.
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            TextView speedCurrent = progressDialog.findViewById(R.id.textView52);
            speedCurrent.setText("");
            TextView statusText = progressDialog.findViewById(R.id.textView51);
            statusText.setText("Checking...");
            ArcProgress arcProgress = progressDialog.findViewById(R.id.arc_progress1);
            ArcAnimation anim = new ArcAnimation(arcProgress);
            anim.setDuration(3000);
            arcProgress.startAnimation(anim);
            // Stored only after full setup, for onPostExecute to dismiss.
            this.progressDialog = progressDialog;
            this.progressDialog.show();
            super.onPreExecute();
        }
    }

    /**
     * Registered from onCreate on the main thread, so its callbacks arrive there and can set text
     * directly.
     */
    public final class SignalListener extends PhoneStateListener {
        @Override
        public final void onSignalStrengthsChanged(final SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            // getGsmSignalStrength returns ASU in the range 0 to 31, or 99 when unknown (no value shown).
            int gsmSignalStrength = signalStrength.getGsmSignalStrength();
            // An unknown reading clears the text but leaves the stored dBm field at its previous
            // value.
            if (gsmSignalStrength == 99) { N_Check5GSupport.this.signalStrengthText.setText(""); return; }
            N_Check5GSupport.this.gsmSignalStrength = gsmSignalStrength;
            // Convert ASU to dBm
            N_Check5GSupport.this.gsmSignalStrength = N_Check5GSupport.this.gsmSignalStrength * 2 - 113;
            N_Check5GSupport.this.signalStrengthText.setText((CharSequence) new StringBuilder().append(N_Check5GSupport.this.gsmSignalStrength).append("dBm").toString());
        }
    }

    @Override
    public final void onDestroy() {
        // signalListener is null when onCreate failed before creating it; in that case there is
        // nothing to unregister.
        if (signalListener != null) {
            ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(signalListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed(){
        // super.onBackPressed is not called, so the default finish does not run here; navigation
        // is left to AdHelper with an intent for MainActivity.
        AdHelper.showInterstitialThenStart(this, new Intent(getApplicationContext(),MainActivity.class));
    }
}
