// Stand-in for the Maps SDK CameraUpdateFactory: holds its delegate.
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;

public final class CameraUpdateFactory {
    public static ICameraUpdateFactoryDelegate delegate = new ICameraUpdateFactoryDelegate();
}
