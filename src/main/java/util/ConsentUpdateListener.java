package util;

import android.app.Activity;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.AdManager;

/**
 * Success listener of the consent update: no form is required, so the flow completes without error.
 */
public final class ConsentUpdateListener implements com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final AdManager.AdLoadCallback callback;

    public ConsentUpdateListener(Activity activity, AdManager.AdLoadCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // A null error reports success to the callback. No consent form is shown on this path.
        callback.onConsentInfoUpdated(null);
    }
}
