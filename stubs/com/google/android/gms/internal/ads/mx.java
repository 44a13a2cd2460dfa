// Stand-in for the ads SDK's native ad listener wrapper.
package com.google.android.gms.internal.ads;

public final class mx {
    public final com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener listener;

    public mx(com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
