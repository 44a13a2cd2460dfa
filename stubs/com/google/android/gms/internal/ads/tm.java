// Stand-in for the ads SDK's native ad options (older snapshot).
package com.google.android.gms.internal.ads;

public final class tm {
    public tm(int a, boolean b, int c, boolean d, int e, Object f, boolean g, int h, int i, boolean j) {
    }
}
