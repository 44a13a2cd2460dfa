// Stand-in for the Maps SDK GoogleMap: delegate does the work (markers, camera), uiSettings is the cached UiSettings.
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.IGoogleMapDelegate;

public final class GoogleMap {
    public final IGoogleMapDelegate delegate;
    public UiSettings uiSettings;

    public GoogleMap(IGoogleMapDelegate delegate) {
        this.delegate = delegate;
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }
}
