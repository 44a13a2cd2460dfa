// Stand-in for the ads SDK's native AdLoader: a load hands a blank native ad to the listener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.mx;

import app.ads.client.g0_2;

public final class AdLoader {
    public final g0_2 delegate;

    public AdLoader(g0_2 delegate) {
        this.delegate = delegate;
    }

    /**
     * Answers at once, never failing; real loads are asynchronous.
     */
    public void loadAd(AdRequest request) {
        if (delegate.listener != null) {
            delegate.listener.listener.onNativeAdLoaded(new NativeAd() {});
        }
    }

    public static final class Builder {
        public final g0_2 delegate = new g0_2();

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            delegate.listener = new mx(listener);
            return this;
        }

        public AdLoader build() {
            return new AdLoader(delegate);
        }
    }
}
