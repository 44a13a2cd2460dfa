// Stand-in for the ads SDK's flag reader; every flag reads false.
package app.ads.client;

import com.google.android.gms.internal.ads.sk;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(sk flag) {
            return Boolean.FALSE;
        }
    }
}
