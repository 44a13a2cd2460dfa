// Stand-in for the consent SDK's entry point.
package l5;

import android.content.Context;

public final class t_2 {
    public final Context context;

    public t_2(Context context) {
        this.context = context;
    }

    public static t_2 a(Context context) {
        return new t_2(context.getApplicationContext());
    }

    public f1_2 b() {
        return new f1_2(new e1_2(context));
    }
}
