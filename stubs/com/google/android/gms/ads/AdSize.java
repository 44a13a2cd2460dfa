// Stand-in for the ads SDK's AdSize: a(context, widthDp) = adaptive banner size.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public final int widthDp;

    public AdSize(int widthDp) {
        this.widthDp = widthDp;
    }

    public static AdSize a(Context context, int widthDp) {
        return new AdSize(widthDp);
    }
}
