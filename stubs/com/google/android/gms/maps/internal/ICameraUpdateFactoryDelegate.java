// Stand-in for the Maps SDK camera update factory delegate.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class ICameraUpdateFactoryDelegate {
    public ObjectWrapper newLatLng(LatLng target) throws RemoteException {
        return new ObjectWrapper(target);
    }

    public ObjectWrapper newCameraPosition(CameraPosition position) throws RemoteException {
        return new ObjectWrapper(position);
    }
}
