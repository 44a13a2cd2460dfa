// Stand-in for the ads SDK's logger (older snapshot).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class s30 {
    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
