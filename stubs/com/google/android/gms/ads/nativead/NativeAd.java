// Stand-in for the ads SDK's NativeAd and its loaded listener; a loaded ad is blank.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
