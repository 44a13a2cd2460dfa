// Stand-in for the ads SDK's flag set.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class cl {
    public static final sk x9 = new sk();

    public static void a(Context context) {
    }
}
