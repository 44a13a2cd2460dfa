// Stand-in for the ads SDK's AppOpenAd: showing reports shown, then dismissed at once.
package b4;

import android.app.Activity;

import androidx.activity.result.c_2;

public final class a_2 {
    public c_2 callback;

    public void c(c_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (callback != null) {
            callback.B();
            callback.x();
        }
    }

    public abstract static class a_3 {
        public abstract void A(Object ad);

        public abstract void y(z3.j_2 error);
    }
}
