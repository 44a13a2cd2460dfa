package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

    @Test
    public void consentCountsOnlyAfterARequestAndForStatusOneOrThree() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdManager manager = new AdManager(activity);
        // Writes the consent library's stored preferences directly, so consent_status can be set
        // without showing a form.
        SharedPreferences stored = manager.consentInfo.a.b;
        stored.edit().putInt("consent_status", 3).commit();
        // Before any requestConsentInfoUpdate call, even stored status 3 must not count as
        // consent.
        assertFalse(manager.isConsentGiven());

        // From here on, the stored status alone decides the result.
        manager.requestConsentInfoUpdate(activity, error -> { });
        // Walks statuses 0 to 3. Only 1 and 3 count as consent, while 0 and 2 do not.
        for (int status = 0; status <= 3; status++) {
            stored.edit().putInt("consent_status", status).commit();
            assertEquals(status == 1 || status == 3, manager.isConsentGiven());
        }
    }

    @Test
    public void appOpenAdIsAvailableForFourHoursAfterLoading() {
        MyApplication.AppOpenAdManager ads = ((MyApplication) RuntimeEnvironment.getApplication()).appOpenAdManager;
        assertFalse(ads.isAdAvailable());
        ads.loadAd(RuntimeEnvironment.getApplication());
        assertTrue(ads.isAdAvailable());
        // Backdating the load time by four hours moves it past the availability limit.
        ads.loadTime -= 4 * 3600 * 1000L;
        assertFalse(ads.isAdAvailable());
    }

    @Test
    public void interstitialShowsOnlyWhenMoreThanFortySecondsPassed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("Cellular signal strength meter", 0);
        Intent target = new Intent(activity, ExitApp.class);
        AdHelper.loadInterstitialAd(activity);
        assertNotNull(AdHelper.interstitialAd);

        // Only 30 seconds since the last ad is too soon. The ad is kept and the target opens
        // directly.
        prefs.edit().putLong("LongTimeShowAdOpen", System.currentTimeMillis() - 30000).commit();
        AdHelper.showInterstitialThenStart(activity, target);
        assertNotNull(AdHelper.interstitialAd);
        assertEquals(target, shadowOf(activity).getNextStartedActivity());

        // 41 seconds is past the forty-second gap, so the ad is shown and consumed.
        prefs.edit().putLong("LongTimeShowAdOpen", System.currentTimeMillis() - 41000).commit();
        AdHelper.showInterstitialThenStart(activity, target);
        // Runs queued main-thread work so the ad's show callbacks finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AdHelper.interstitialAd);
        // The target still opens after the ad, so showing an ad never drops the navigation.
        assertEquals(target, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void interstitialThatFailsToShowStillOpensTheDelayedScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent target = new Intent(activity, ExitApp.class);
        AdHelper.loadInterstitialAd(activity);
        // The delayed screen that the failure callback must still open.
        AdHelper.pendingIntent = target;
        // A failed show must clear the ad and start the pending screen anyway.
        AdHelper.interstitialAd.callback.onAdFailedToShowFullScreenContent(new com.google.android.gms.ads.AdError("not shown"));
        assertNull(AdHelper.interstitialAd);
        assertEquals(target, shadowOf(activity).getNextStartedActivity());
    }
}
