// Stand-in for the old ads SDK's outlined helpers: set the unit id and build a request; read display metrics.
package b.a.c.a;

import android.util.DisplayMetrics;
import android.view.Display;

import b.c.b.a.a.d_2;
import b.c.b.a.a.f;
import b.c.b.a.a.i;

public final class a_2 {
    public static d_2 a(i ad, String adUnitId) {
        return new d_2.a().a();
    }

    public static d_2 a(f ad, String adUnitId) {
        ad.setAdUnitId(adUnitId);
        return new d_2.a().a();
    }

    public static DisplayMetrics a(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }
}
