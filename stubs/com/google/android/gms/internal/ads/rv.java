// Stand-in for the ads SDK's interpolation helper: (a - b) * c + d.
package com.google.android.gms.internal.ads;

public final class rv {
    public static float c(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
