/*
 * Handles the result of a consent update from the consent library. It logs any error and then goes
 * on anyway. When consent is given, it starts the Mobile Ads SDK once, guarded by a shared flag.
 * It then passes on a stored privacy-options status when a flag read under a lock is set.
 */
package app.util;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.AdHelper;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.AdManager;

import c7.e;
import com.google.android.ump.FormError;
import com.google.android.ump.ConsentInformation;

public final class AdsConsentListener implements AdManager.AdLoadCallback {
    public final Activity activity;

    public AdsConsentListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdated(FormError consentError) {
        // A failed update is only logged with its code and message, and the ads and privacy steps
        // below still run.
        if (consentError != null) {
            Log.w("MyActivity", String.format("%s: %s", consentError.errorCode, consentError.message));
        }

        if (AdHelper.consentManager.isConsentGiven()) {
            // the SDK call runs only once per process
            if (!AdHelper.adsInitialized.getAndSet(true)) {
                MobileAds.initialize(this.activity);
            }
        }

        ConsentInformation consentInformation = AdHelper.consentManager.consentInfo;
        boolean consentReady;
        // The flag is copied into a local while holding the monitor of the c field, so the check
        // below uses one read.
        synchronized (consentInformation.c) {
            consentReady = consentInformation.d;
        }
        if (consentReady) {
            // A missing stored status falls back to the string UNKNOWN before it is passed on.
            e.f(consentInformation.a.b.getString("privacy_options_requirement_status", "UNKNOWN"));
        }
    }
}
