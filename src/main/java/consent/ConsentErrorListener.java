package consent;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.AdManager;

import com.google.android.ump.FormError;

/**
 * Failure listener of the consent update: hands the error on to the completion callback.
 */
public final class ConsentErrorListener implements com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final AdManager.AdLoadCallback callback;

    public ConsentErrorListener(AdManager.AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        // The same callback serves success and failure. Only this path passes a non-null error.
        callback.onConsentInfoUpdated(error);
    }
}
