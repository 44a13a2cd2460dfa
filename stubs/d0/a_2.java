// Stand-in for ContextCompat: the permission check goes to the framework.
package d0;

import android.content.Context;

public final class a_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
