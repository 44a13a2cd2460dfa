package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import app.util.ConnectionDatabaseHelper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {

    /**
     * Stores one saved network in the history table. Name and SSID both get the SSID, and the
     * coordinates are stored as text.
     */
    private static void save(Application app, String ssid, String lat, String lng) {
        ContentValues values = new ContentValues();
        values.put("Connect_name", ssid);
        values.put("Connect_ssid", ssid);
        values.put("Connect_pox", lat);
        values.put("Connect_poy", lng);
        values.put("Connect_password", "pw");
        new ConnectionDatabaseHelper(app).getWritableDatabase().insert("tbl_Hist_Connect", null, values);
    }

    @Test
    public void mapShowsOneMarkerPerSavedNetworkAndCentersOnLocation() {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions, the GPS provider and the fix are all set before the activity is built, so
        // they are in place when setup runs.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager location = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.8566);
        here.setLongitude(2.3522);
        // The camera must centre on this fix (48.8566, 2.3522), not on either saved network.
        location.simulateLocation(here);
        save(app, "Home", "48.85", "2.35");
        save(app, "Cafe", "48.86", "2.34");

        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class).setup().get();
        // Runs work the activity posted to the main looper, such as hiding the progress dialog,
        // before any assertion.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(maps.progressDialog.isShowing());
        List<MarkerOptions> markers = maps.map.delegate.markers;
        assertEquals(2, markers.size());
        // Cafe was saved last but is expected first, so markers come in reverse order of
        // insertion.
        assertEquals("Cafe", markers.get(0).title);
        assertEquals(48.86, markers.get(0).position.latitude, 1e-9);
        assertEquals("Home", markers.get(1).title);
        CameraPosition camera = maps.map.delegate.camera;
        assertEquals(48.8566, camera.target.latitude, 1e-9);
        assertEquals(2.3522, camera.target.longitude, 1e-9);
        // The zoom must be exactly 15, hence a delta of zero.
        assertEquals(15f, camera.zoom, 0f);
    }

    @Test
    public void leavingMapStopsLocationUpdates() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager location = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<MapsActivity> maps = Robolectric.buildActivity(MapsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // There is exactly one GPS request while the map is shown. After destroy the list must be
        // empty, so the request has to be removed on the way out.
        assertEquals(1, location.getLocationRequests(LocationManager.GPS_PROVIDER).size());
        maps.pause().stop().destroy();
        assertTrue(location.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }
}
