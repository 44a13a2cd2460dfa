/*
 * Splash screen that animates an arc from 0 to 100 over 7 seconds. Depending on the stored Premium
 * and isRemoveAd flags, it either starts the ad consent and app-open ad flow with a countdown, or
 * moves on when the arc finishes. openNextScreen picks the intro screen on first launch and the
 * main screen afterwards, using the _LoadFist flag in SignalPreferences. prefs must be set before
 * openNextScreen runs, and onCreate assigns it before attaching any listener that calls it.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.rv;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.Splash_New.Load00;

import callback.AdLoadListener;
import app.util.AppInitializer;
import app.util.SignalPreferences;

import java.util.concurrent.atomic.AtomicBoolean;

public class Plash extends Activity {
    public static final int flag = 0;
    public SignalPreferences prefs;
    public AdManager adManager;
    /**
     * Guards the MobileAds initialization and the app-open ad load so they happen at most once per
     * instance of this screen.
     */
    public final AtomicBoolean adRequested = new AtomicBoolean(false);
    public long loadTime;


    // the first launch goes to the intro screen, later launches to the main screen
    public final void openNextScreen() {
        // The flag defaults to true, so a missing key counts as a first launch. It is written as
        // false right after Load00 is started, so later launches go to MainActivity.
        if (this.prefs.sharedPref.getBoolean("_LoadFist", true)) {
            startActivity(new Intent(getApplicationContext(), Load00.class));
            SharedPreferences.Editor editor = this.prefs.editor;
            editor.putBoolean("_LoadFist", false);
            editor.apply();
        } else {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppInitializer.initialize(Plash.this);
        setContentView(R.layout.splash);

        ArcProgress arcProgress = findViewById(R.id.arc_progress12);
        ProgressAnimation animation = new ProgressAnimation(arcProgress);
        // The arc runs from 0 to 100 over 7000 ms.
        animation.setDuration(7000);
        arcProgress.startAnimation(animation);

        this.prefs = new SignalPreferences(this);
        SharedPreferences preferences = this.prefs.sharedPref;
        int premium = preferences.getInt("Premium", 0);
        // On the free, ad-enabled path no animation listener is attached here. The other two paths
        // call openNextScreen when the animation ends.
        if ((premium == 0)) {

            boolean isRemoveAd = prefs.sharedPref.getBoolean("isRemoveAd", false);
            if ((!isRemoveAd)) {

                TextView seconds_remaining = findViewById(R.id.textView39);
                LoadingCountdownTimer countdownTimer = new LoadingCountdownTimer(Plash.this, seconds_remaining);
                countdownTimer.start();
                Context context = this.getApplicationContext();
                // The shared AdManager is created the first time this code runs in the process and
                // reused after that.
                if (AdManager.instance == null) {
                    AdManager.instance = new AdManager(context);
                }

                this.adManager = AdManager.instance;
                adManager.requestConsentInfoUpdate(this, new AdLoadListener(2, this));
                // getAndSet returns the old value and sets true in one step, so only the first
                // pass with consent given runs the initialization.
                if (this.adManager.isConsentGiven() && !this.adRequested.getAndSet(true)) {
                    MobileAds.initialize(this);
                    ((MyApplication) this.getApplication()).appOpenAdManager.loadAd(this);
                }

            } else {
                Log.d("RemoveAds", "Remove ads On");

                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation arg0) {

                    }


                    @Override
                    public void onAnimationRepeat(Animation arg0) {

                    }


                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        openNextScreen();
                    }
                });
            }
        } else {
            // No ads for a premium user either, so the splash moves on when the arc is full.
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {

                }


                @Override
                public void onAnimationRepeat(Animation arg0) {

                }


                @Override
                public void onAnimationEnd(Animation arg0) {
                    openNextScreen();
                }
            });
        }

    }


    public final class ProgressAnimation extends Animation {
        public final ArcProgress progressView;
        public final float fromProgress;
        public final float toProgress;

        /**
         * The range is always 0 to 100.
         */
        public ProgressAnimation(ArcProgress progressView) {
            this.progressView = progressView;
            this.fromProgress = 0.0F;
            this.toProgress = 100.0F;
        }


        @Override
        public final void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            float end = this.toProgress;
            float start = this.fromProgress;
            // interpolatedTime goes from 0 to 1 over the duration. The result from rv.c is cast to
            // int, dropping any fraction, before it is set as the progress.
            float progress = rv.c(end, start, interpolatedTime, start);
            this.progressView.setProgress((int) progress);
        }


    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // finishAffinity closes this task's activities, then System.exit(0) ends the whole
        // process, so back from the splash quits the app.
        this.finishAffinity();
        System.exit(0);
    }
}
