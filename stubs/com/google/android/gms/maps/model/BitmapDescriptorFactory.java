// Stand-in for the Maps SDK BitmapDescriptorFactory: holds its delegate.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate;

public final class BitmapDescriptorFactory {
    public static IBitmapDescriptorFactoryDelegate delegate = new IBitmapDescriptorFactoryDelegate();
}
