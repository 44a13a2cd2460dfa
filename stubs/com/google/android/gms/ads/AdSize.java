// Stand-in for the ads SDK's AdSize: BANNER = the fixed banner size, INVALID = no size worked out, d = the flag an anchored adaptive size sets; getCurrentOrientationAnchoredAdaptiveBannerAdSize keeps the width.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize INVALID = new AdSize(0, 0);
    public final int width;
    public final int height;
    public boolean d;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Height stays 0 here; the SDK computes one.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 0);
    }
}
