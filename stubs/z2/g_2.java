// Stand-in for the ads SDK's banner AdView (z2 snapshot): a plain box; b(request) loads a blank ad on the next loop.
package z2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public final class g_2 extends FrameLayout {
    public f_2 adSize;
    public String adUnitId;
    public c_2 listener;

    public g_2(Context context) {
        super(context);
    }

    public void setAdSize(f_2 size) {
        adSize = size;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void b(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.d();
            }
        });
    }

    public void a() {
    }

    public void c() {
    }

    public void d() {
    }
}
