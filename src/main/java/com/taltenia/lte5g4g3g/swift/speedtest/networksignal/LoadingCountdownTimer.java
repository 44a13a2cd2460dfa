/*
 * Splash countdown for Plash that runs 7 seconds and ticks each second, showing the seconds left,
 * then asks the app-open ad manager to show its ad. When that ad flow completes, it stores the
 * current time under LongTimeShowAdOpen, which AdHelper.showInterstitialThenStart compares against
 * to hold back interstitials for 40,000 ms. It moves to the next screen only when consent was
 * given.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class LoadingCountdownTimer extends CountDownTimer {

    public final Plash activity;
    public final TextView statusText;

    public LoadingCountdownTimer(Plash activity, TextView statusText) {
        super(7000, 1000);
        this.activity = activity;
        this.statusText = statusText;
    }

    @SuppressLint("SetTextI18n")
    public void onTick(long millisUntilFinished) {
        // toSeconds truncates, so adding 1 rounds up: 6,500 ms left shows 7 and 500 ms shows 1.
        activity.loadTime = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1;
        statusText.setText("App is done loading in: " + activity.loadTime);
    }

    @SuppressLint("SetTextI18n")
    public void onFinish() {
        activity.loadTime = 0;
        statusText.setText("Done.");

        ((MyApplication) activity.getApplication()).appOpenAdManager.showAdIfAvailable(activity,
                new MyApplication.AdCompletionListener() {
                    @Override
                    public void onComplete() {
                        Long current = Calendar.getInstance().getTime().getTime();
                        SharedPreferences.Editor editor = activity.prefs.editor;
                        editor.putLong("LongTimeShowAdOpen", current);
                        editor.apply();
                        if (activity.adManager.isConsentGiven()) {
                            activity.openNextScreen();
                        }
                    }
                });
    }
}
