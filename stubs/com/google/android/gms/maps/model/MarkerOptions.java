// Stand-in for the Maps SDK MarkerOptions.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    public LatLng position;
    public String title;
    public String snippet;
    public BitmapDescriptor icon;
    /**
     * Both default to 0 here; the Maps SDK's MarkerOptions anchors at 0.5, 1.0, the bottom centre.
     */
    public float anchorU;
    public float anchorV;
}
