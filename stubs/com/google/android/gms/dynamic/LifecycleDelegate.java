// Stand-in for the Play services lifecycle delegate.
package com.google.android.gms.dynamic;

public interface LifecycleDelegate {
}
