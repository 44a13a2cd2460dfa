// Stand-in for the fragment library's FragmentActivity: a framework Activity; mFragments.mHost.mFragmentManager is its fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public final FragmentController mFragments = new FragmentController(new FragmentHostCallback(new FragmentManager(getFragmentManager())));

    /**
     * A new wrapper each call, unlike the library's one shared manager.
     */
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    public static final class FragmentController {
        public final FragmentHostCallback mHost;

        FragmentController(FragmentHostCallback mHost) {
            this.mHost = mHost;
        }
    }

    public static final class FragmentHostCallback {
        public final FragmentManager mFragmentManager;

        FragmentHostCallback(FragmentManager mFragmentManager) {
            this.mFragmentManager = mFragmentManager;
        }
    }
}
