// Stand-in for the fragment library's FragmentManager, over the framework's.
package androidx.fragment.app;

import android.app.Fragment;

public final class FragmentManager {
    public final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment findFragmentById(int id) {
        return manager.findFragmentById(id);
    }
}
