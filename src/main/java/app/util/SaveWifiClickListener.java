/*
 * Click handler for the save button of the save-network popup. It closes the dialog, then inserts
 * one row with the SSID, the typed password, an empty note and coordinates from a new location
 * tracker. Any failure in the database or location work is caught and ignored.
 */
package app.util;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.view.View;
import android.widget.EditText;

public final class SaveWifiClickListener implements View.OnClickListener {
    public final WifiListAdapter adapter;
    public final AlertDialog dialog;
    public final EditText passwordField;
    public final String ssid;

    public SaveWifiClickListener(AlertDialog dialog, EditText passwordField, WifiListAdapter adapter, String ssid) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.passwordField = passwordField;
        this.ssid = ssid;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is dismissed before the insert, so it closes even if the save then fails.
        dialog.dismiss();
        String password = this.passwordField.getText().toString();
        final Context context = adapter.context;
        try {
            final ConnectionDatabaseHelper dbHelper = new ConnectionDatabaseHelper(context);
            final LocationTracker tracker = new LocationTracker(context);
            // refresh the stored coordinates from the last known location, if any
            Location location = tracker.location;
            // Without a location, the tracker's own latitude and longitude fields are used as they
            // stand.
            if (location != null) {
                tracker.latitude = location.getLatitude();
            }
            double latitude = tracker.latitude;
            Location location2 = tracker.location;
            if (location2 != null) {
                tracker.longitude = location2.getLongitude();
            }
            double longitude = tracker.longitude;
            // Coordinates are stored as text through string concatenation, so 48.5 becomes "48.5"
            // in the TEXT column.
            final String lat = "" + latitude;
            final String lng = "" + longitude;
            final SQLiteDatabase database = dbHelper.getWritableDatabase();
            final ContentValues values = new ContentValues();
            // Both name and SSID columns get the SSID, and the SSID column is what hasSavedSsid
            // and findLatestBySsid match on.
            values.put("Connect_name", ssid);
            values.put("Connect_pox", lat);
            values.put("Connect_poy", lng);
            values.put("Connect_ssid", ssid);
            values.put("Connect_note", "");
            values.put("Connect_password", password);
            // Each save adds a new row even when the SSID is already stored; findLatestBySsid then
            // picks the highest id.
            database.insert("tbl_Hist_Connect", null, values);
            database.close();
        } catch (Exception e) {}
    }
}
