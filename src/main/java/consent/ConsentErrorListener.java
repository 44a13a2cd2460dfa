package consent;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.AdManager;

import c7.g_2;

/**
 * Failure listener of the consent update: hands the error on to the completion callback.
 */
public final class ConsentErrorListener implements c7.b_2 {
    public final AdManager.AdLoadCallback callback;

    public ConsentErrorListener(AdManager.AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void a(g_2 error) {
        callback.onConsentInfoUpdated(error);
    }
}
