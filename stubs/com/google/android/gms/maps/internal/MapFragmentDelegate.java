// Stand-in for the Maps SDK map fragment delegate: delegate.getMapAsync hands over its one map at once.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.maps.GoogleMap;

public final class MapFragmentDelegate implements LifecycleDelegate {
    public final MapFragmentDelegate delegate = this;
    public final GoogleMap map = new GoogleMap(new IGoogleMapDelegate());

    public void getMapAsync(IOnMapReadyCallback callback) throws RemoteException {
        callback.callback.onMapReady(map);
    }
}
