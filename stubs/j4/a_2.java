// Stand-in for the ads SDK's InterstitialAd: a load succeeds at once; showing reports shown, then dismissed.
package j4;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.c_2;

public final class a_2 {
    public c_2 callback;

    public static void b(Context context, String adUnitId, z3.e request, b_2 loadCallback) {
        loadCallback.A(new a_2());
    }

    public void c(c_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        if (callback != null) {
            callback.B();
            callback.x();
        }
    }
}
