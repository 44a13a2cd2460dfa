// Stand-in for the Maps SDK bitmap descriptor factory delegate.
package com.google.android.gms.maps.model.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class IBitmapDescriptorFactoryDelegate {
    public ObjectWrapper defaultMarker() throws RemoteException {
        return new ObjectWrapper("defaultMarker");
    }
}
