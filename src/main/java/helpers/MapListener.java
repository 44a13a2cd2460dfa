package helpers;

import android.Manifest;
import android.content.pm.PackageManager;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.MapsActivity;
import com.google.android.gms.maps.GoogleMap;

/**
 * Map-loaded callback of MapsActivity: closes the loading dialog, then shows the location when
 * location access is allowed, otherwise asks for it (request code 100).
 */
public final class MapListener implements GoogleMap.OnMapLoadedCallback {
    public final MapsActivity activity;

    public MapListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        // The dialog is dismissed first, so it closes whether or not permission is granted.
        activity.progressDialog.dismiss();
        if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            activity.showMyLocation();
        } else {
            // Request code 100 identifies this request when the activity's permission-result
            // callback runs.
            activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
        }
    }
}
