// Stand-in for the ads SDK's background app-open load: it succeeds with a blank ad.
package b4;

import android.content.Context;

public final class b_2 implements Runnable {
    public final a_2.a_3 callback;

    public b_2(Context context, z3.e request, a_2.a_3 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.A(new a_2());
    }
}
