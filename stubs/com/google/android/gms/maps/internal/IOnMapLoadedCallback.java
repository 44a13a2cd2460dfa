// Stand-in for the Maps SDK map-loaded callback wrapper.
package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.GoogleMap;

public final class IOnMapLoadedCallback {
    public final GoogleMap.OnMapLoadedCallback callback;

    public IOnMapLoadedCallback(GoogleMap.OnMapLoadedCallback callback) {
        this.callback = callback;
    }
}
