// Stand-in for the ads SDK's app-open load callback wrapper.
package com.google.android.gms.internal.ads;

public final class ug {
    public final b4.a_2.a_3 callback;
    public final String adUnitId;

    public ug(b4.a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
