// Stand-in for the ads SDK's AdSize: a(context, widthDp) = adaptive banner size.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize a(Context context, int widthDp) {
        return new AdSize(widthDp, 50);
    }
}
