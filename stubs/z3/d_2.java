// Stand-in for the ads SDK's native AdLoader: a load hands a blank native ad to the listener.
package z3;

import android.content.Context;

import app.ads.client.g0_2;

public final class d_2 {
    public final g0_2 delegate;

    public d_2(g0_2 delegate) {
        this.delegate = delegate;
    }

    public void a(e request) {
        if (delegate.listener != null) {
            delegate.listener.listener.a(new com.google.android.gms.internal.ads.kx());
        }
    }

    public static final class a_2 {
        public final g0_2 b = new g0_2();

        public a_2(Context context, String adUnitId) {
        }

        public d_2 a() {
            return new d_2(b);
        }
    }
}
