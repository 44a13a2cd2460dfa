// Stand-in for the fragment library's FragmentActivity: a framework Activity; v.a.j is its fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public class q_2 extends Activity {
    public final FragmentController v = new FragmentController(new FragmentHost(new y_2(getFragmentManager())));

    public static final class FragmentController {
        public final FragmentHost a;

        FragmentController(FragmentHost a) {
            this.a = a;
        }
    }

    public static final class FragmentHost {
        public final y_2 j;

        FragmentHost(y_2 j) {
            this.j = j;
        }
    }
}
