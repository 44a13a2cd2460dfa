package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.content.Context;

/**
 * The app under test, with the process-wide ad and billing state that Robolectric keeps between tests
 * cleared first.
 */
public class TestApplication extends MyApplication {
    @Override
    protected void attachBaseContext(Context base) {
        // Robolectric keeps static fields between tests, so ads and purchases are reset before
        // super sets up the application.
        AdManager.instance = null;
        AdHelper.interstitialAd = null;
        AdHelper.isLoadingInterstitial = false;
        AdHelper.pendingIntent = null;
        AdHelper.adsInitialized.set(false);
        com.android.billingclient.api.a_2.owned.clear();
        com.android.billingclient.api.a_2.setNextPurchasePaid(false);
        super.attachBaseContext(base);
    }
}
