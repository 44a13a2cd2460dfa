// Stand-in for the fragment library's FragmentManager, over the framework's.
package androidx.fragment.app;

import android.app.Fragment;
import android.app.FragmentManager;

public final class y_2 {
    public final FragmentManager manager;

    public y_2(FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment C(int id) {
        return manager.findFragmentById(id);
    }
}
