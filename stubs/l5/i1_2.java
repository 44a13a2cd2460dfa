// Stand-in for the consent SDK's request manager; its executor runs on the main thread.
package l5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class i1_2 {
    public final e1_2 a;
    public final Executor c;

    public i1_2(e1_2 store) {
        a = store;
        Handler main = new Handler(Looper.getMainLooper());
        c = main::post;
    }
}
