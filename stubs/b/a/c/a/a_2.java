// Stand-in for the old ads SDK's outlined helpers: set the unit id and build a request; read display metrics.
package b.a.c.a;

import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public final class a_2 {
    public static AdRequest a(InterstitialAd ad, String adUnitId) {
        return new AdRequest.Builder().build();
    }

    public static AdRequest a(AdView ad, String adUnitId) {
        ad.setAdUnitId(adUnitId);
        return new AdRequest.Builder().build();
    }

    public static DisplayMetrics a(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }
}
