// Stand-in for the consent SDK's ConsentDebugSettings.
package c7;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public static final class a_3 {
        public final List<String> a = new ArrayList<>();

        public a_3(Activity activity) {
        }

        public a_2 a() {
            return new a_2();
        }
    }
}
