/*
 * Shows a map of saved connection points and centres it on the device's position. onCreate shows a
 * loading dialog and asks the map fragment for its GoogleMap. The ready callback stores the map in
 * the map field, registers a MapListener for the loaded event, then calls q2 and A1 on the map
 * delegate and C4 on its UI settings. showMyLocation uses the stored map, so it relies on
 * onMapReady having run first; it starts location updates, drops a marker for every row of
 * tbl_Hist_Connect and moves the camera. A granted permission result for request 100 triggers
 * showMyLocation, and onDestroy unregisters the listener it registered.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.internal.IOnMapReadyCallback;
import com.google.android.gms.maps.internal.MapFragmentDelegate;
import com.google.android.gms.maps.internal.IOnMapLoadedCallback;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.LifecycleDelegate;

import app.util.ConnectionDatabaseHelper;
import app.util.ConnectionRecord;
import app.util.LocationTracker;
import helpers.MapListener;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.CameraUpdateFactory;

import java.util.ArrayList;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Implements LocationListener so showMyLocation can pass itself to requestLocationUpdates; every
 * callback here is empty, so the fixes delivered are not used.
 */
public class MapsActivity extends FragmentActivity implements LocationListener {
    /**
     * Shown in onCreate and cancelable by the user; no method in this class dismisses it.
     */
    public ProgressDialog progressDialog;

    /**
     * Null until onMapReady assigns it; showMyLocation dereferences it for every marker and both
     * camera moves.
     */
    public GoogleMap map;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_maps);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setTitle("Map Loading ...");
        this.progressDialog.setMessage("Please wait...");
        this.progressDialog.setCancelable(true);
        // Because the dialog is cancelable, the user can close it with back before the map has
        // finished loading.
        this.progressDialog.show();
        // Looks up the map fragment declared in activity_maps by its id; the cast requires that
        // view to be a SupportMapFragment.
        SupportMapFragment supportMapFragment = (SupportMapFragment) mFragments.mHost.mFragmentManager.findFragmentById(R.id.map);
        OnMapReadyCallback mapReadyCallback = new OnMapReadyCallback() {
            @Override
            public final void onMapReady(GoogleMap googleMap) {
                MapsActivity.this.map = googleMap;
                // The listener gets this activity and is tied to the map-loaded event, so whatever
                // it does happens only after the map has finished rendering.
                MapListener mapListener = new MapListener(MapsActivity.this);
                IGoogleMapDelegate mapDelegate = googleMap.delegate;
                try {
                    // Remote delegate calls can throw the checked RemoteException; each one is
                    // rethrown as the unchecked RuntimeRemoteException so onMapReady keeps its
                    // plain signature.
                    mapDelegate.setOnMapLoadedCallback(new IOnMapLoadedCallback(mapListener));
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                // The map field is read again before each call; it is the same object as
                // googleMap, which was assigned just above.
                GoogleMap currentMap = MapsActivity.this.map;
                try {
                    currentMap.delegate.q2();
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                currentMap = MapsActivity.this.map;
                UiSettings uiSettings;
                try {
                    // The settings wrapper is created lazily on first use and cached in
                    // currentMap.uiSettings, so later calls reuse the same object.
                    if (currentMap.uiSettings == null) {
                        currentMap.uiSettings = new UiSettings(currentMap.delegate.getUiSettings());
                    }
                    uiSettings = currentMap.uiSettings;
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                try {
                    uiSettings.delegate.C4();
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                currentMap = MapsActivity.this.map;
                try {
                    currentMap.delegate.A1();
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
        };
        // Throws unless running on the main thread; onCreate runs there, so the check passes.
        Preconditions.checkMainThread("getMapAsync must be called on the main thread.");
        // Deliver the callback now if the map delegate exists, otherwise queue it
        DeferredLifecycleHelper fragmentDelegate = supportMapFragment.lifecycleHelper;
        LifecycleDelegate lifecycleDelegate = fragmentDelegate.delegate;
        if (lifecycleDelegate != null) {
            try {
                ((MapFragmentDelegate) lifecycleDelegate).delegate.getMapAsync(new IOnMapReadyCallback(mapReadyCallback));
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            fragmentDelegate.pendingCallbacks.add(mapReadyCallback);
        }
    }

    /**
     * Starts location updates from the best enabled provider, plots every saved connection, then
     * moves the camera to the LocationTracker position. It is called from
     * onRequestPermissionsResult once both permissions are granted. When no provider is enabled it
     * only shows a toast; when the update request throws SecurityException it shows the error and
     * returns without reading the database or touching the map.
     */
    public final void showMyLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        LocationManager locationManager2 = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Passing true limits the choice to enabled providers. If none is enabled, the provider
        // is null and the no-provider message is shown.
        String bestProvider = locationManager2.getBestProvider(new Criteria(), true);
        // Both a non-null name and an enabled provider are needed; otherwise control falls through
        // to the no-provider toast at the end.
        if (bestProvider != null && locationManager2.isProviderEnabled(bestProvider)) {
            try {
                // Asks for fixes no more often than every 1000 ms with no minimum distance (0.0f),
                // delivered to this activity's empty onLocationChanged.
                locationManager.requestLocationUpdates(bestProvider, 1000L, 0.0f, this);
            } catch (SecurityException e) {
                Toast.makeText(this, "Show My Location Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                Log.e("MYTAG", "Show My Location Error:" + e.getMessage());
                e.printStackTrace();
                return;
            }
            SQLiteOpenHelper helper = new ConnectionDatabaseHelper(this);
            ArrayList<ConnectionRecord> connectData = new ArrayList<>();
            SQLiteDatabase readableDatabase = helper.getReadableDatabase();
            try {
                // Rows are read newest id first. Columns are read by position, so the table's
                // column order must stay id, name, latitude, longitude, then the unused column 4,
                // password, then the unused column 6.
                Cursor cursor = readableDatabase.rawQuery("select * from tbl_Hist_Connect ORDER BY id DESC", null);
                // On an empty table the cursor is already after the last row, so the loop body
                // never runs and no markers are added.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    ConnectionRecord history = new ConnectionRecord();
                    history.id = cursor.getInt(0);
                    history.name = cursor.getString(1);
                    history.latitude = cursor.getString(2);
                    history.longitude = cursor.getString(3);
                    cursor.getString(4);
                    history.password = cursor.getString(5);
                    cursor.getString(6);
                    connectData.add(history);
                    cursor.moveToNext();
                }
                cursor.close();
            } catch (Exception e) {
            }
            // A failure while reading is swallowed above, so rows copied before it are still
            // plotted; the database is closed in either case.
            readableDatabase.close();
            if (connectData.size() > 0) {
                for (int i = 0; i < connectData.size(); i++) {
                    // Coordinates are stored as text and parsed here; a value that is not a number
                    // throws NumberFormatException, which this method does not catch.
                    double latitude = Double.valueOf(connectData.get(i).latitude).doubleValue();
                    double longitude = Double.valueOf(connectData.get(i).longitude).doubleValue();
                    String title = connectData.get(i).name;
                    GoogleMap currentMap = this.map;
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position = new LatLng(latitude, longitude);
                    // Anchor (0.5, 0.5) puts the centre of the icon, rather than its bottom tip,
                    // on the stored coordinates.
                    markerOptions.anchorU = 0.5f;
                    markerOptions.anchorV = 0.5f;
                    markerOptions.title = title;
                    // The info window shows the saved name as the title and the fixed text "Wifi"
                    // beneath it.
                    markerOptions.snippet = "Wifi";
                    BitmapDescriptor icon;
                    try {
                        IBitmapDescriptorFactoryDelegate descriptorFactory = BitmapDescriptorFactory.delegate;
                        Preconditions.checkNotNull(descriptorFactory, "IBitmapDescriptorFactory is not initialized");
                        ObjectWrapper iconWrapper = descriptorFactory.defaultMarker();
                        icon = new BitmapDescriptor(iconWrapper);
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                    markerOptions.icon = icon;
                    try {
                        currentMap.delegate.addMarker(markerOptions);
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                }
            }
            // When the tracker holds a location, its latitude and longitude fields are refreshed
            // from it; otherwise the values the tracker already had are used.
            LocationTracker locationTracker = new LocationTracker(this);
            if (locationTracker.location != null) {
                locationTracker.latitude = locationTracker.location.getLatitude();
            }
            double latitude = locationTracker.latitude;
            if (locationTracker.location != null) {
                locationTracker.longitude = locationTracker.location.getLongitude();
            }
            LatLng latLng = new LatLng(latitude, locationTracker.longitude);
            GoogleMap currentMap = this.map;
            ObjectWrapper cameraUpdate;
            try {
                // The first move only recentres on the position, leaving zoom, tilt and bearing as
                // they were.
                ICameraUpdateFactoryDelegate cameraFactory = CameraUpdateFactory.delegate;
                Preconditions.checkNotNull(cameraFactory, "CameraUpdateFactory is not initialized");
                ObjectWrapper updateWrapper = cameraFactory.newLatLng(latLng);
                Preconditions.checkNotNull(updateWrapper);
                cameraUpdate = updateWrapper;
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            try {
                currentMap.delegate.moveCamera(cameraUpdate);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            // The second move sets the whole camera: zoom 15, tilt 40 degrees and bearing 90
            // degrees, so the view ends close in, tilted and rotated with east at the top.
            CameraPosition cameraPosition = new CameraPosition(latLng, 15.0f, 40.0f, 90.0f);
            GoogleMap positionedMap = this.map;
            ObjectWrapper positionUpdate;
            try {
                ICameraUpdateFactoryDelegate cameraFactory = CameraUpdateFactory.delegate;
                Preconditions.checkNotNull(cameraFactory, "CameraUpdateFactory is not initialized");
                ObjectWrapper updateWrapper = cameraFactory.newCameraPosition(cameraPosition);
                Preconditions.checkNotNull(updateWrapper);
                positionUpdate = updateWrapper;
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            try {
                positionedMap.delegate.moveCamera(positionUpdate);
                // Returning here skips the toast below, which is reached only when the provider
                // check fails.
                return;
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        Toast.makeText(this, "No location provider enabled!", Toast.LENGTH_LONG).show();
        Log.i("MYTAG", "No location provider enabled!");
    }

    @Override
    public final void onBackPressed() {
        // Starts ListWifiScaner without calling finish, so this activity stays on the back stack
        // beneath it.
        startActivity(new Intent(getApplicationContext(), ListWifiScaner.class));
    }

    @Override
    public final void onDestroy() {
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(this);
        super.onDestroy();
    }

    /**
     * Fixes are ignored; the camera is positioned from LocationTracker instead.
     */
    @Override
    public final void onLocationChanged(Location location) {
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled. The first two results must both be granted: a
        // one-entry array such as [GRANTED] fails the length check and shows "Permission denied!".
        if (requestCode == 100) {
            if (grantResults.length <= 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission denied!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "Permission granted!", Toast.LENGTH_LONG).show();
                showMyLocation();
            }
        }
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
