package callback;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.AdManager;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.MyApplication;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.Plash;

import com.google.android.ump.FormError;

/**
 * The splash screen's consent callback: starts the ads SDK and the app-open ad once consent allows,
 * and opens the next screen when the countdown is already over.
 */
public final class AdLoadListener implements AdManager.AdLoadCallback {
    public final int kind;
    public final Plash plash;

    public AdLoadListener(int kind, Plash plash) {
        this.kind = kind;
        this.plash = plash;
    }

    @Override
    public final void onConsentInfoUpdated(FormError consentError) {
        // An error is logged but does not stop the flow. Consent and the countdown are still
        // checked below.
        if (consentError != null) {
            Log.w("Plash", String.format("%s: %s", consentError.errorCode, consentError.message));
        }
        // getAndSet makes the SDK start and the app-open load happen at most once, even if this
        // callback runs again.
        if (plash.adManager.isConsentGiven() && !plash.adRequested.getAndSet(true)) {
            MobileAds.initialize(plash);
            ((MyApplication) plash.getApplication()).appOpenAdManager.loadAd(plash);
        }
        // A countdown that has already run out means this callback is the last step, so it opens
        // the next screen itself.
        if (plash.loadTime <= 0) {
            plash.openNextScreen();
        }
    }
}
