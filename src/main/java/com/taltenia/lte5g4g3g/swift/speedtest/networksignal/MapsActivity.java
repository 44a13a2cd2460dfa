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

import androidx.fragment.app.q_2;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.util.ConnectionDatabaseHelper;
import app.util.ConnectionRecord;
import app.util.LocationTracker;
import helpers.MapListener;

import h1.s_2;

import java.util.ArrayList;

import z3.l_2;

/**
 * Shows saved Wi-Fi connection points as markers on a map and centers the camera on the device's
 * current location.
 */
public class MapsActivity extends q_2 implements LocationListener {
    public ProgressDialog progressDialog;

    public o4.a_2 map;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_maps);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setTitle("Map Loading ...");
        this.progressDialog.setMessage("Please wait...");
        this.progressDialog.setCancelable(true);
        this.progressDialog.show();
        SupportMapFragment supportMapFragment = (SupportMapFragment) v.a.j.C(R.id.map);
        o4.c_2 mapReadyCallback = new o4.c_2() {
            @Override
            public final void a(o4.a_2 googleMap) {
                // Stores the map first, because showMyLocation dereferences this.map and must not
                // run before this callback has fired.
                MapsActivity.this.map = googleMap;
                MapListener mapListener = new MapListener(MapsActivity.this);
                // Each map call goes through a remote delegate. A RemoteException is rethrown
                // unchecked, so any failure here aborts the whole setup.
                p4.b_2 mapDelegate = googleMap.a;
                try {
                    mapDelegate.z2(new o4.i_2(mapListener));
                } catch (RemoteException e) {
                    throw new q4.b_2(e);
                }
                o4.a_2 currentMap = MapsActivity.this.map;
                try {
                    currentMap.a.q2();
                } catch (RemoteException e) {
                    throw new q4.b_2(e);
                }
                currentMap = MapsActivity.this.map;
                o4.d_2 uiSettings;
                try {
                    // The settings wrapper is created lazily on first use and cached in
                    // currentMap.b, so later calls reuse the same object.
                    if (currentMap.b == null) {
                        currentMap.b = new o4.d_2(currentMap.a.o1());
                    }
                    uiSettings = currentMap.b;
                } catch (RemoteException e) {
                    throw new q4.b_2(e);
                }
                try {
                    uiSettings.a.C4();
                } catch (RemoteException e) {
                    throw new q4.b_2(e);
                }
                currentMap = MapsActivity.this.map;
                try {
                    currentMap.a.A1();
                } catch (RemoteException e) {
                    throw new q4.b_2(e);
                }
            }
        };
        l_2.b("getMapAsync must be called on the main thread.");
        // Deliver the callback now if the map delegate exists, otherwise queue it
        o4.h_2 fragmentDelegate = supportMapFragment.X;
        f4.c_2 lifecycleDelegate = fragmentDelegate.a;
        if (lifecycleDelegate != null) {
            try {
                ((o4.g_2) lifecycleDelegate).b.r1(new o4.f_2(mapReadyCallback));
            } catch (RemoteException e) {
                throw new q4.b_2(e);
            }
        } else {
            fragmentDelegate.h.add(mapReadyCallback);
        }
    }

    /**
     * Requests location updates, then adds one marker per stored connection row, then moves the
     * camera to the tracked position. If this.map is still null, the marker and camera calls
     * throw.
     */
    public final void showMyLocation() {
        // Two manager lookups are made. Updates are requested on the first, and the provider is
        // chosen and checked on the second.
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        LocationManager locationManager2 = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Passing true limits the choice to enabled providers. If none is enabled, the provider
        // is null and the no-provider message is shown.
        String bestProvider = locationManager2.getBestProvider(new Criteria(), true);
        if (bestProvider != null && locationManager2.isProviderEnabled(bestProvider)) {
            try {
                // Updates are requested every 1000 ms with no minimum distance, so every fix is
                // delivered to onLocationChanged.
                locationManager.requestLocationUpdates(bestProvider, 1000L, 0.0f, this);
            } catch (SecurityException e) {
                // Without the location permission this shows an error and returns before any
                // marker or camera change is made.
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
            readableDatabase.close();
            if (connectData.size() > 0) {
                for (int i = 0; i < connectData.size(); i++) {
                    // Latitude and longitude are stored as text. An unparsable value throws
                    // NumberFormatException and stops the marker loop.
                    double latitude = Double.valueOf(connectData.get(i).latitude).doubleValue();
                    double longitude = Double.valueOf(connectData.get(i).longitude).doubleValue();
                    String title = connectData.get(i).name;
                    o4.a_2 currentMap = this.map;
                    q4.a_2 markerOptions = new q4.a_2();
                    markerOptions.g = new LatLng(latitude, longitude);
                    // An anchor of 0.5, 0.5 centers the icon on the point instead of using its
                    // default anchor.
                    markerOptions.k = 0.5f;
                    markerOptions.l = 0.5f;
                    markerOptions.h = title;
                    markerOptions.i = "Wifi";
                    s_2 icon;
                    try {
                        l4.g_2 descriptorFactory = d.b_2.E;
                        l_2.e(descriptorFactory, "IBitmapDescriptorFactory is not initialized");
                        f4.b_2 iconWrapper = descriptorFactory.i();
                        icon = new s_2(iconWrapper);
                    } catch (RemoteException e) {
                        throw new q4.b_2(e);
                    }
                    markerOptions.j = icon;
                    try {
                        currentMap.a.I0(markerOptions);
                    } catch (RemoteException e) {
                        throw new q4.b_2(e);
                    }
                }
            }
            LocationTracker locationTracker = new LocationTracker(this);
            // The tracker's last fix overrides its stored coordinates only when a fix exists.
            // Otherwise its existing latitude and longitude are used.
            if (locationTracker.location != null) {
                locationTracker.latitude = locationTracker.location.getLatitude();
            }
            double latitude = locationTracker.latitude;
            if (locationTracker.location != null) {
                locationTracker.longitude = locationTracker.location.getLongitude();
            }
            LatLng latLng = new LatLng(latitude, locationTracker.longitude);
            o4.a_2 currentMap = this.map;
            f4.b_2 cameraUpdate;
            try {
                p4.a_2 cameraFactory = a0.e_2.g;
                l_2.e(cameraFactory, "CameraUpdateFactory is not initialized");
                f4.b_2 updateWrapper = cameraFactory.P1(latLng);
                l_2.d(updateWrapper);
                cameraUpdate = updateWrapper;
            } catch (RemoteException e) {
                throw new q4.b_2(e);
            }
            try {
                // The first update moves the camera to the position. The second applies zoom 15,
                // tilt 40 and bearing 90 at the same point.
                currentMap.a.v3(cameraUpdate);
            } catch (RemoteException e) {
                throw new q4.b_2(e);
            }
            CameraPosition cameraPosition = new CameraPosition(latLng, 15.0f, 40.0f, 90.0f);
            o4.a_2 positionedMap = this.map;
            f4.b_2 positionUpdate;
            try {
                p4.a_2 cameraFactory = a0.e_2.g;
                l_2.e(cameraFactory, "CameraUpdateFactory is not initialized");
                f4.b_2 updateWrapper = cameraFactory.w1(cameraPosition);
                l_2.d(updateWrapper);
                positionUpdate = updateWrapper;
            } catch (RemoteException e) {
                throw new q4.b_2(e);
            }
            try {
                positionedMap.a.v3(positionUpdate);
                return;
            } catch (RemoteException e) {
                throw new q4.b_2(e);
            }
        }
        Toast.makeText(this, "No location provider enabled!", Toast.LENGTH_LONG).show();
        Log.i("MYTAG", "No location provider enabled!");
    }

    @Override
    public final void onBackPressed() {
        // Back always opens ListWifiScaner instead of finishing this screen.
        startActivity(new Intent(getApplicationContext(), ListWifiScaner.class));
    }

    @Override
    public final void onDestroy() {
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(this);
        super.onDestroy();
    }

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
        if (requestCode == 100) {
            // Request code 100 needs at least two results, and both must be 0 (granted). A single
            // result or any denial counts as denied.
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
