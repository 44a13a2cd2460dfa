package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.util.ConnectionDatabaseHelper;
import app.util.WifiListAdapter;
import app.util.WifiNetwork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ListWifiScanerTest {
    private Application app;
    private WifiManager wifi;
    private ShadowLocationManager location;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Permissions and both location providers are on, so the screen scans instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        location = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Four networks from strong to very weak (-45, -60, -85, -105 dBm), with WPA2, WEP and
        // open security. Each one matches one signal icon.
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Home", "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -45, 2412),
                ShadowScanResult.newInstance("Cafe", "02:00:00:00:00:02", "[WEP][ESS]", -60, 2437),
                ShadowScanResult.newInstance("Library", "02:00:00:00:00:03", "[ESS]", -85, 5180),
                ShadowScanResult.newInstance("Far", "02:00:00:00:00:04", "[WPA2-PSK-CCMP][ESS]", -105, 5200)));
        // Connected to Home, so Home's row can show the connected label.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(wifi).setConnectionInfo(info);
        // The active network is Wi-Fi. The connected label also depends on this, as
        // refreshAfterWifiDropsClearsConnectedRow shows.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // AsyncTask work runs inline, so scan and database results are ready once the looper
        // idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private ListWifiScaner start() {
        ListWifiScaner screen = Robolectric.buildActivity(ListWifiScaner.class).setup().get();
        // Flushes posted main-thread work so the list is filled before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static ListView list(ListWifiScaner screen) {
        return screen.findViewById(R.id.listview);
    }

    private static View row(ListWifiScaner screen, int pos) {
        // Builds a fresh row from the adapter rather than reading the on-screen child, so it
        // reflects the current data.
        return list(screen).getAdapter().getView(pos, null, list(screen));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void tap(ListWifiScaner screen, int pos) {
        // Passes a null view, so item-click handling must not depend on the tapped view.
        list(screen).performItemClick(null, pos, pos);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int icon(View row) {
        // The resource id the drawable was created from, used to compare signal icons.
        return shadowOf(((ImageView) row.findViewById(R.id.imageView3)).getDrawable()).getCreatedFromResId();
    }

    private WifiConfiguration lastConnect() {
        // The configuration passed to the most recent enableNetwork call.
        return shadowOf(wifi).getWifiConfiguration(shadowOf(wifi).getLastEnabledNetwork().first);
    }

    /**
     * Inserts a saved-password row directly, with the name equal to the SSID.
     */
    private void saveRow(String ssid, String password) {
        ContentValues values = new ContentValues();
        values.put("Connect_name", ssid);
        values.put("Connect_ssid", ssid);
        values.put("Connect_pox", "48.85");
        values.put("Connect_poy", "2.35");
        values.put("Connect_password", password);
        new ConnectionDatabaseHelper(app).getWritableDatabase().insert("tbl_Hist_Connect", null, values);
    }

    private String savedPassword(String ssid) {
        return new ConnectionDatabaseHelper(app).findLatestBySsid(ssid).password;
    }

    @Test
    public void listShowsScanWithConnectedRowAndRefreshRescans() {
        ListWifiScaner screen = start();
        View home = row(screen, 0);
        assertEquals("Home", text(home, R.id.textView7));
        // The level is shown with a lowercase "dbm" suffix.
        assertEquals("-45 dbm", text(home, R.id.textView11));
        assertEquals(View.VISIBLE, home.findViewById(R.id.textView9).getVisibility());
        // Icons step from i_boxi1 to i_boxi4 as the signal falls from -45 to -105 dBm.
        assertEquals(R.drawable.i_boxi1, icon(home));
        assertEquals(R.drawable.i_boxi2, icon(row(screen, 1)));
        assertEquals(R.drawable.i_boxi3, icon(row(screen, 2)));
        View far = row(screen, 3);
        assertEquals(R.drawable.i_boxi4, icon(far));
        // textView9 is the connected label. It is visible only on the connected network's row.
        assertEquals(View.GONE, far.findViewById(R.id.textView9).getVisibility());

        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Office", "02:00:00:00:00:05", "[ESS]", -55, 2462)));
        // Refresh reads a new scan and replaces the list rather than appending to it.
        screen.findViewById(R.id.imageView7).performClick();
        assertEquals(1, list(screen).getAdapter().getCount());
        assertEquals("Office", text(row(screen, 0), R.id.textView7));
    }

    @Test
    public void locationOffShowsDialogWhoseOkOpensLocationSettings() {
        // The network provider being off is enough for the dialog, even with GPS still on.
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ListWifiScaner screen = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Location off", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }

    private static AlertDialog fill(String password) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(password);
        return dialog;
    }

    @Test
    public void passwordDialogConnectsWithTypedPasswordAndCancelCloses() {
        ListWifiScaner screen = start();
        tap(screen, 1);
        AlertDialog dialog = fill("1A2B3C4D5E");
        assertEquals("Cafe", text(dialog.getWindow().getDecorView(), R.id.textView14));
        EditText field = dialog.findViewById(R.id.editText);
        // Ticking show-password clears the transformation so the typed text is visible.
        dialog.findViewById(R.id.checkBox).performClick();
        assertNull(field.getTransformationMethod());
        Object before = list(screen).getAdapter();
        // textView16 connects. The dialog closes and the list gets a new adapter.
        dialog.findViewById(R.id.textView16).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The SSID is wrapped in double quotes, as WifiConfiguration expects.
        assertEquals("\"Cafe\"", lastConnect().SSID);
        // Cafe is WEP, so the key goes to wepKeys[0]. A ten-hex-digit key is kept unquoted.
        assertEquals("1A2B3C4D5E", lastConnect().wepKeys[0]);
        assertNotSame(before, list(screen).getAdapter());

        tap(screen, 3);
        fill("far away").findViewById(R.id.textView16).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Far is WPA2, so the password is quoted into preSharedKey, spaces included.
        assertEquals("\"far away\"", lastConnect().preSharedKey);

        tap(screen, 2);
        dialog = fill("");
        // textView17 cancels and closes the dialog even with an empty field.
        dialog.findViewById(R.id.textView17).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void savedPasswordIsStoredWithLocationAndUsedOnTap() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.8566);
        here.setLongitude(2.3522);
        // The simulated fix is stored with the saved password row.
        location.simulateLocation(here);
        ListWifiScaner screen = start();
        // imageView4 on a row opens the save-password dialog for that network.
        row(screen, 1).findViewById(R.id.imageView4).performClick();
        AlertDialog dialog = fill("cafe-pass");
        dialog.findViewById(R.id.textView16).performClick();
        try (Cursor c = new ConnectionDatabaseHelper(app).getReadableDatabase().rawQuery(
                "select Connect_name, Connect_pox, Connect_poy, Connect_password from tbl_Hist_Connect where Connect_ssid = ?",
                new String[]{"Cafe"})) {
            assertTrue(c.moveToFirst());
            assertEquals("Cafe", c.getString(0));
            // Coordinates are stored as text with all given digits.
            assertEquals("48.8566", c.getString(1));
            assertEquals("2.3522", c.getString(2));
            assertEquals("cafe-pass", c.getString(3));
        }

        screen.findViewById(R.id.imageView7).performClick();
        // After refresh, textView6 marks rows that have a saved password.
        assertEquals(View.VISIBLE, row(screen, 1).findViewById(R.id.textView6).getVisibility());
        tap(screen, 1);
        // Tapping a saved network connects with the stored password, quoted here, unlike the hex
        // key earlier.
        assertEquals("\"cafe-pass\"", lastConnect().wepKeys[0]);
    }

    @Test
    public void editSavedPasswordStoresNewOneAndRejectsEmpty() {
        saveRow("Cafe", "old-pass");
        ListWifiScaner screen = start();
        // With a row already saved, imageView4 opens the edit dialog for Cafe.
        row(screen, 1).findViewById(R.id.imageView4).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Cafe", text(dialog.getWindow().getDecorView(), R.id.textView14));
        // An empty field shows an "Input password" toast and keeps the dialog open.
        dialog.findViewById(R.id.textView16).performClick();
        assertEquals("Input password", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.editText)).setText("new-pass");
        dialog.findViewById(R.id.textView16).performClick();
        assertFalse(dialog.isShowing());
        // The latest row for Cafe now holds the new password.
        assertEquals("new-pass", savedPassword("Cafe"));
    }

    @Test
    public void refreshAfterWifiDropsClearsConnectedRow() {
        ListWifiScaner screen = start();
        assertEquals(View.VISIBLE, row(screen, 0).findViewById(R.id.textView9).getVisibility());
        // The active network switches to mobile while the connection info still names Home.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        screen.findViewById(R.id.imageView7).performClick();
        // The connected label follows the active network, not only the SSID in the connection
        // info.
        assertEquals(View.GONE, row(screen, 0).findViewById(R.id.textView9).getVisibility());
        tap(screen, 0);
        // Home is no longer treated as connected, so tapping it asks for a password.
        assertEquals("Home", text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.id.textView14));
    }

    @Test
    public void passwordSavedFromRowIsFoundBySsid() {
        ListWifiScaner screen = start();
        WifiNetwork cafe = new WifiNetwork("02:00:00:00:00:02", "[WEP][ESS]", "Cafe", "-60");
        // The display name differs from the SSID on purpose.
        cafe.name = "Cafe (corner)";
        list(screen).setAdapter(new WifiListAdapter(screen, new ArrayList<>(Arrays.asList(cafe)), -1));
        row(screen, 0).findViewById(R.id.imageView4).performClick();
        fill("cafe-pass").findViewById(R.id.textView16).performClick();
        // The password is saved under the SSID, not the display name.
        assertTrue(new ConnectionDatabaseHelper(app).hasSavedSsid("Cafe"));
        assertEquals("cafe-pass", savedPassword("Cafe"));
    }

    @Test
    public void homeButtonOpensListAndBackGoesHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen's btn_wifi_list opens this list.
        home.findViewById(R.id.btn_wifi_list).performClick();
        assertEquals(ListWifiScaner.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        ListWifiScaner screen = start();
        // imageView is this screen's back button, which starts MainActivity.
        screen.findViewById(R.id.imageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
