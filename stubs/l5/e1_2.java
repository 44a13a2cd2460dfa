// Stand-in for the consent SDK's stored consent state.
package l5;

import android.content.Context;
import android.content.SharedPreferences;

public final class e1_2 {
    public final SharedPreferences b;

    public e1_2(Context context) {
        b = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }
}
