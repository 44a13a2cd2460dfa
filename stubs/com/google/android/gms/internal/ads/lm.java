// Stand-in for an ads SDK flag value: background loading is off, so loads take the direct path.
package com.google.android.gms.internal.ads;

public final class lm {
    public static final lm d = new lm();

    public Object e() {
        return Boolean.FALSE;
    }
}
