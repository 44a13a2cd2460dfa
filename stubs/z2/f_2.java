// Stand-in for the ads SDK's AdSize (z2 snapshot): a(context, widthDp) = adaptive banner size.
package z2;

import android.content.Context;

public final class f_2 {
    public final int widthDp;

    public f_2(int widthDp) {
        this.widthDp = widthDp;
    }

    public static f_2 a(Context context, int widthDp) {
        return new f_2(widthDp);
    }
}
