// Stand-in for the Maps SDK map-ready callback wrapper.
package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.OnMapReadyCallback;

public final class IOnMapReadyCallback {
    public final OnMapReadyCallback callback;

    public IOnMapReadyCallback(OnMapReadyCallback callback) {
        this.callback = callback;
    }
}
