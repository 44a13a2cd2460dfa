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

    public com.google.android.ump.ConsentInformation b() {
        return new com.google.android.ump.ConsentInformation(new e1_2(context));
    }
}
