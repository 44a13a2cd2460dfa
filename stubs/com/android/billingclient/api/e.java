// Stand-in for the billing library's QueryProductDetailsParams with its Builder (a_2) and Product (b_2).
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.c4_2;

public final class e {
    public final c4_2 a;

    public e(a_2 builder) {
        a = builder.a;
    }

    public static final class a_2 {
        public c4_2 a;
    }

    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(a_2 builder) {
            a = builder.a;
            b = builder.b;
        }

        public static final class a_2 {
            public String a;
            public String b;
        }
    }
}
