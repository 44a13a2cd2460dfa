package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.app.Activity;

/**
 * Full-screen callback for the interstitial. It clears the ad so a new one can be loaded.
 */
public final class InterstitialCallback extends androidx.activity.result.c_2 {

    public final Activity adOwner;

    public InterstitialCallback(Activity adOwner) {
        this.adOwner = adOwner;
    }

    @Override
    public void x() {
        // Runs when the ad is dismissed and continues to the activity the ad delayed.
        if (AdHelper.pendingIntent != null) {
            adOwner.startActivity(AdHelper.pendingIntent);
        }

        AdHelper.interstitialAd = null;
    }

    @Override
    public void z(z3.a_2 adError) {
        // On a show failure the ad is cleared and the delayed activity still opens.
        if (AdHelper.pendingIntent != null) {
            adOwner.startActivity(AdHelper.pendingIntent);
        }

        AdHelper.interstitialAd = null;
    }

    @Override
    public void B() {
    }
}
