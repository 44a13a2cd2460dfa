// Stand-in for the old ads SDK's AdSize: a(context, widthDp) = adaptive banner size; e = the fixed banner size.
package b.c.b.a.a;

import android.content.Context;

public final class e {
    public static final e e = new e(320);
    public final int widthDp;

    public e(int widthDp) {
        this.widthDp = widthDp;
    }

    public static e a(Context context, int widthDp) {
        return new e(widthDp);
    }
}
