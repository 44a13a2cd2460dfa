// Stand-in for the old ads SDK's banner AdView: a plain box; a(request) loads a blank ad on the next loop.
package b.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public final class f extends FrameLayout {
    public e adSize;
    public String adUnitId;
    public b_2 listener;

    public f(Context context) {
        super(context);
    }

    public void setAdSize(e size) {
        adSize = size;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.d();
            }
        });
    }

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
