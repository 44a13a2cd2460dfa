// Stand-in for the fragment library's transaction: b, c, d, e are the enter, exit, pop-enter, pop-exit animators.
package androidx.fragment.app;

import android.app.Fragment;
import android.app.FragmentTransaction;

public final class a_2 {
    public final FragmentTransaction transaction;
    public int b;
    public int c;
    public int d;
    public int e;

    public a_2(y_2 manager) {
        transaction = manager.manager.beginTransaction();
    }

    public void d(int containerId, Fragment fragment) {
        transaction.setCustomAnimations(b, c, d, e);
        transaction.replace(containerId, fragment);
    }

    public int f() {
        return transaction.commit();
    }
}
