// Stand-in for the ads SDK's native AdLoader (older snapshot): a load hands a blank native ad to the listener.
package z2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.kx;
import com.google.android.gms.internal.ads.tm;

public final class d_2 {
    public final n4.b_2.c_2 listener;

    public d_2(n4.b_2.c_2 listener) {
        this.listener = listener;
    }

    public void a(e_2 request) {
        if (listener != null) {
            listener.a(new kx());
        }
    }

    public static final class a_2 {
        public final Options b = new Options();
        public n4.b_2.c_2 listener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 b(n4.b_2.c_2 listener) {
            this.listener = listener;
            return this;
        }

        public d_2 a() {
            return new d_2(listener);
        }
    }

    public static final class Options {
        public void l4(tm options) throws RemoteException {
        }
    }
}
