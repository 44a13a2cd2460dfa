/*
 * Full-screen callbacks for the interstitial loaded by AdHelper.loadInterstitialAd. When the ad
 * closes or fails to show, it starts the intent that showInterstitialThenStart saved and clears
 * AdHelper.interstitialAd, so a new ad can load.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.app.Activity;

public final class InterstitialCallback extends com.google.android.gms.ads.FullScreenContentCallback {

    public final Activity adOwner;

    public InterstitialCallback(Activity adOwner) {
        this.adOwner = adOwner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The intent starts from the activity that loaded the ad, which is not necessarily the one
        // that asked to show it.
        if (AdHelper.pendingIntent != null) {
            adOwner.startActivity(AdHelper.pendingIntent);
        }

        AdHelper.interstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        // On a show failure the ad is cleared and the delayed activity still opens.
        if (AdHelper.pendingIntent != null) {
            adOwner.startActivity(AdHelper.pendingIntent);
        }

        AdHelper.interstitialAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
