// Stand-in for the ads SDK's native ad listener wrapper.
package com.google.android.gms.internal.ads;

public final class mx {
    public final n4.b_2.c_2 listener;

    public mx(n4.b_2.c_2 listener) {
        this.listener = listener;
    }
}
