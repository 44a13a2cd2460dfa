// Stand-in for the old ads SDK's AdSize: a(context, widthDp) = adaptive banner size; e = the fixed banner size.
package b.c.b.a.a;

import android.content.Context;

public final class e {
    public static final e e = new e(320, 50);
    public final int width;
    public final int height;

    public e(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static e a(Context context, int widthDp) {
        return new e(widthDp, 50);
    }
}
