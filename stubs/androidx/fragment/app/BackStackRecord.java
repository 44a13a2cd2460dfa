// Stand-in for the fragment library's transaction (BackStackRecord): the enter, exit, pop-enter and pop-exit animators.
package androidx.fragment.app;

import android.app.Fragment;
import android.app.FragmentTransaction;

public final class BackStackRecord {
    public final FragmentTransaction transaction;
    public int mEnterAnim;
    public int mExitAnim;
    public int mPopEnterAnim;
    public int mPopExitAnim;

    public BackStackRecord(FragmentManager manager) {
        transaction = manager.manager.beginTransaction();
    }

    public void replace(int containerId, Fragment fragment) {
        transaction.setCustomAnimations(mEnterAnim, mExitAnim, mPopEnterAnim, mPopExitAnim);
        transaction.replace(containerId, fragment);
    }

    public int commit() {
        return transaction.commit();
    }
}
