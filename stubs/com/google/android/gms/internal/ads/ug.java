// Stand-in for the ads SDK's app-open load callback wrapper.
package com.google.android.gms.internal.ads;

public final class ug {
    public final com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback callback;
    public final String adUnitId;

    public ug(com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
