// Stand-in for the old ads SDK's InterstitialAd: a() = loaded; a_4.a(request) loads a blank ad, a_4.c() shows and closes it.
package b.c.b.a.a;

import android.content.Context;

public final class i {
    public final Impl a_4 = new Impl();

    public i(Context context) {
    }

    public boolean a() {
        return a_4.loaded;
    }

    public static final class Impl {
        boolean loaded;

        public void a(Object request) {
            loaded = true;
        }

        public void c() {
            loaded = false;
        }
    }
}
