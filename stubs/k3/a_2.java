// Stand-in for the native templates' style.
package k3;

import android.graphics.drawable.ColorDrawable;

public final class a_2 {
    public ColorDrawable a;
}
