// Stand-in for the Maps SDK map delegate: keeps the markers and the camera it is given.
package com.google.android.gms.maps.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class IGoogleMapDelegate {
    public final List<MarkerOptions> markers = new ArrayList<>();
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0);

    public void setOnMapLoadedCallback(IOnMapLoadedCallback callback) throws RemoteException {
        // Fires at once here; the Maps SDK calls back only once the map has finished rendering.
        new Handler(Looper.getMainLooper()).post(callback.callback::onMapLoaded);
    }

    public void q2() throws RemoteException {
    }

    public IUiSettingsDelegate getUiSettings() throws RemoteException {
        return new IUiSettingsDelegate();
    }

    public void A1() throws RemoteException {
    }

    public void addMarker(MarkerOptions marker) throws RemoteException {
        markers.add(marker);
    }

    public void moveCamera(ObjectWrapper update) throws RemoteException {
        if (update.wrapped instanceof LatLng) {
            camera = new CameraPosition((LatLng) update.wrapped, camera.zoom, camera.tilt, camera.bearing);
        } else {
            camera = (CameraPosition) update.wrapped;
        }
    }
}
