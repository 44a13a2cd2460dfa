package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.CellSignalStrength;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.SignalStrengthBuilder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

@RunWith(RobolectricTestRunner.class)
public class WifiToolsTest {
    private Context app;
    private WifiManager wifi;
    private ConnectivityManager connectivity;
    private WifiInfo info;

    /** 127.0.0.d in the int form of DhcpInfo (first octet in the low byte). */
    static int loop(int d) {
        return 127 | (d << 24);
    }

    /**
     * This polls for up to 30 s of real time and idles the main looper between checks, so results
     * posted from other threads get delivered; the 5 ms sleep lets those threads run.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** Connected Wi-Fi on loopback addresses only: IP .5, gateway and server .1, DNS .53/.54. */
    static WifiInfo connectWifi(Context app, int rssi) throws Exception {
        WifiManager wifi = app.getSystemService(WifiManager.class);
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo s = shadowOf(info);
        s.setSSID("HomeNet");
        s.setBSSID("02:00:00:00:00:01");
        s.setMacAddress("02:00:00:00:00:02");
        s.setRssi(rssi);
        s.setLinkSpeed(72);
        s.setFrequency(5180);
        // The WifiInfo address and the DHCP ipAddress both hold .5, so either source shows the
        // same IP.
        s.setInetAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 5}));
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = loop(5);
        dhcp.gateway = loop(1);
        dhcp.serverAddress = loop(1);
        dhcp.dns1 = loop(53);
        dhcp.dns2 = loop(54);
        dhcp.leaseDuration = 86400;
        shadowOf(wifi).setDhcpInfo(dhcp);
        NetworkInfo net = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The active network's extra info carries the SSID in quotes, as WifiInfo does.
        shadowOf(net).setExtraInfo("\"HomeNet\"");
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(net);
        return info;
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        wifi = app.getSystemService(WifiManager.class);
        connectivity = app.getSystemService(ConnectivityManager.class);
        // Every test starts connected at -60, and tests change this shared info to vary the
        // signal.
        info = connectWifi(app, -60);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private N_WifiAnalyzer analyze() throws Exception {
        N_WifiAnalyzer a = Robolectric.buildActivity(N_WifiAnalyzer.class).setup().get();
        // The screen counts as ready once textView30 has been cleared.
        waitFor(() -> text(a, R.id.textView30).isEmpty());
        return a;
    }

    @Test
    public void analyzerShowsConnectionAndOpensRouterPage() throws Exception {
        N_WifiAnalyzer a = analyze();
        assertEquals("127.0.0.5", text(a, R.id.textView18));
        assertEquals("127.0.0.1", text(a, R.id.textView17));
        assertEquals("\"HomeNet\"", text(a, R.id.textView15));
        // Here the unit is lower-case mbps, while the Wi-Fi settings screen shows Mbps.
        assertEquals("72 mbps", text(a, R.id.textView20));
        // The two DNS servers go on separate lines.
        assertEquals("127.0.0.53\n127.0.0.54", text(a, R.id.textView22));
        assertEquals("86400", text(a, R.id.textView25));
        assertEquals("-60", text(a, R.id.textView26));
        assertEquals("5180", text(a, R.id.textView28));
        assertEquals(R.drawable.i_rssi_car5, iconOf(a));

        // textView38 opens the gateway address over http.
        a.findViewById(R.id.textView38).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://127.0.0.1", open.getDataString());
    }

    private static int iconOf(Activity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.imageView53)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void analyzerPicksRssiIconByBand() throws Exception {
        // Each pair is an rssi and its expected icon at a band edge: -120 and -101 both give car2,
        // -100 already gives car3, and -130 and 5 lie outside every band and get car1.
        int[][] bands = {{-130, R.drawable.i_rssi_car1}, {5, R.drawable.i_rssi_car1},
                {-120, R.drawable.i_rssi_car2}, {-101, R.drawable.i_rssi_car2},
                {-100, R.drawable.i_rssi_car3}, {-90, R.drawable.i_rssi_car4},
                {-70, R.drawable.i_rssi_car5}, {-50, R.drawable.i_rssi_car6},
                {-30, R.drawable.i_rssi_car7}, {-1, R.drawable.i_rssi_car7},
                // 0 leaves the layout's icon in place
                {0, R.drawable.i_rssi_car1}};
        for (int[] band : bands) {
            shadowOf(info).setRssi(band[0]);
            // A new screen is built for each value, after the shared connection info changes.
            assertEquals("rssi " + band[0], band[1], iconOf(analyze()));
        }
    }

    @Test
    public void changeDnsFillsFieldsAndAppliesStaticAddress() throws Exception {
        WifiConfiguration conf = new WifiConfiguration();
        conf.SSID = "\"HomeNet\"";
        // The connected network must match a saved configuration by network id for the change to
        // apply.
        int id = wifi.addNetwork(conf);
        shadowOf(info).setNetworkId(id);
        // Save does nothing without fine location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        N_ChangeDNS a = Robolectric.buildActivity(N_ChangeDNS.class).setup().get();
        assertEquals("\"HomeNet\"", text(a, R.id.textView45));
        assertEquals("127.0.0.5", a.ipAddressEdit.getText().toString());
        assertEquals("127.0.0.1", a.gatewayEdit.getText().toString());
        assertEquals("127.0.0.53", a.dns1Edit.getText().toString());
        assertEquals("127.0.0.54", a.dns2Edit.getText().toString());

        a.dns1Edit.setText("127.0.0.9");
        a.findViewById(R.id.re_save).performClick();
        assertEquals("Successful change - Reconnect wifi", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The existing entry is updated and not duplicated.
        assertEquals(1, wifi.getConfiguredNetworks().size());
        WifiConfiguration saved = shadowOf(wifi).getWifiConfiguration(id);
        String applied = saved.getIpConfiguration().getStaticIpConfiguration().toString();
        // The address is applied with a /24 prefix, together with the edited DNS1.
        assertTrue(applied, applied.contains("127.0.0.5/24") && applied.contains("127.0.0.9"));
        assertTrue(shadowOf(wifi).wasConfigurationSaved());
    }

    @Test
    public void changeDnsReportsFailureAndStays() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        N_ChangeDNS a = Robolectric.buildActivity(N_ChangeDNS.class).setup().get();
        // no saved configuration for the connected network
        a.findViewById(R.id.re_save).performClick();
        assertEquals("Change failed", ShadowToast.getTextOfLatestToast());

        WifiConfiguration conf = new WifiConfiguration();
        conf.SSID = "\"HomeNet\"";
        shadowOf(info).setNetworkId(wifi.addNetwork(conf));
        // An octet over 255 also fails, and the screen stays open.
        a.ipAddressEdit.setText("127.0.0.300");
        a.findViewById(R.id.re_save).performClick();
        assertEquals("Change failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void changeDnsRefusesEmptyFieldAndWaitsForPermission() {
        N_ChangeDNS a = Robolectric.buildActivity(N_ChangeDNS.class).setup().get();
        a.findViewById(R.id.re_save).performClick();
        // location permission not held: nothing happens
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // The empty-field check answers even without the permission, so it runs before the
        // permission wait.
        a.dns2Edit.setText("");
        a.findViewById(R.id.re_save).performClick();
        assertEquals("Data Null", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wifiInfoListsElevenRowsWhenOnline() {
        WifiInfo_Show a = Robolectric.buildActivity(WifiInfo_Show.class).setup().get();
        ListView list = a.findViewById(R.id.listview_info_wifi);
        String[][] rows = {{"Network name", "\"HomeNet\""}, {"Link speed", "72"},
                {"MAC", "02:00:00:00:00:02"}, {"BSSID", "02:00:00:00:00:01"}, {"Rssi", "-60"},
                {"Server IP", "127.0.0.1"}, {"IP", "127.0.0.5"}, {"DNS1", "127.0.0.53"},
                {"DNS2", "127.0.0.54"}, {"Gateway", "127.0.0.1"}, {"Lease time", "86400"}};
        // There are eleven rows in this fixed order, and the lease is shown in seconds.
        assertEquals(rows.length, list.getAdapter().getCount());
        for (int i = 0; i < rows.length; i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.textView30)).getText().toString());
            assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.textView31)).getText().toString());
        }
        // the native ad was put into the template
        assertTrue(((com.google.android.ads.nativetemplates.TemplateView) a.findViewById(R.id.my_template)).nativeAd != null);
    }

    private static void tick(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static List<Entry> line(com.github.mikephil.charting.charts.LineChart chart, int set) {
        // This reads the data set's entries straight from its fields; index 0 is the first line.
        return ((LineDataSet) chart.getData().mDataSets.get(set)).values;
    }

    @Test
    public void wifiChartPlotsEachSecondWithTimeLabelAndDetails() {
        Chart_WiFi_Signal a = Robolectric.buildActivity(Chart_WiFi_Signal.class).setup().get();
        assertEquals("\"HomeNet\"", text(a, R.id.textView30));
        assertEquals("BSSID : 02:00:00:00:00:01", text(a, R.id.textView37));
        assertEquals("MAC : 02:00:00:00:00:02", text(a, R.id.textView38));
        assertEquals("IP : 127.0.0.5", text(a, R.id.textView39));
        assertEquals("Server address : 127.0.0.1", text(a, R.id.textView40));
        assertEquals("DNS : 127.0.0.53", text(a, R.id.textView41));
        assertEquals("Gateway : 127.0.0.1", text(a, R.id.textView42));
        assertEquals("Lease : 86400", text(a, R.id.textView43));

        // The signal changes first, then one refresh runs.
        shadowOf(info).setRssi(-42);
        tick(1);
        List<Entry> points = line(a.chart, 0);
        assertEquals("DBM", ((LineDataSet) a.chart.getData().mDataSets.get(0)).label);
        assertEquals(-42f, points.get(points.size() - 1).y, 0f);
        // The x-axis label for the newest point is a time in HH:mm:ss form.
        assertTrue(a.chart.getXAxis().mAxisValueFormatter.getFormattedValue(points.size() - 1).matches("\\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void wifiChartKeepsOnlyItsLastPoints() {
        Chart_WiFi_Signal a = Robolectric.buildActivity(Chart_WiFi_Signal.class).setup().get();
        // Twelve ticks plot -41 down to -52.
        for (int rssi = -41; rssi >= -52; rssi--) {
            shadowOf(info).setRssi(rssi);
            tick(1);
        }
        List<Entry> points = line(a.chart, 0);
        assertEquals(a.maxEntries, points.size());
        assertEquals(a.maxEntries, a.labels.size());
        // Only the last maxEntries points stay, renumbered from x = 0; the first kept point is
        // -45, so older points and their labels are dropped.
        for (int j = 0; j < points.size(); j++) {
            assertEquals(j, points.get(j).x, 0f);
            assertEquals(-45f - j, points.get(j).y, 0f);
        }
    }

    @Test
    public void wifiChartShowsDisconnectAndBackStopsUpdates() {
        // With no active network, the header reads Disconnect wifi.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Chart_WiFi_Signal a = Robolectric.buildActivity(Chart_WiFi_Signal.class).setup().get();
        assertEquals("Disconnect wifi", text(a, R.id.textView30));
        a.onBackPressed();
        // Back stops the loop, so the chart keeps the same data object through three more seconds.
        Object shown = a.chart.getData();
        tick(3);
        assertTrue(shown == a.chart.getData());
    }

    @Test
    public void wifiChartStopsWhenDestroyed() {
        org.robolectric.android.controller.ActivityController<Chart_WiFi_Signal> c = Robolectric.buildActivity(Chart_WiFi_Signal.class).setup();
        c.pause().stop().destroy();
        // Destroying the screen must remove its pending refresh.
        assertFalse(c.get().handler.hasCallbacks(c.get().refreshTask));
    }

    @Test
    public void signalCompareDrawsFourteenSecondsOfWifiAndMobile() {
        N_ChartSignalCompare a = Robolectric.buildActivity(N_ChartSignalCompare.class).setup().get();
        CellSignalStrength gsm = CellSignalStrengthGsmBuilder.newBuilder().setRssi(-73).build();
        shadowOf(app.getSystemService(TelephonyManager.class)).setSignalStrength(
                SignalStrengthBuilder.newBuilder().setCellSignalStrengths(Collections.singletonList(gsm)).build());
        // Twenty seconds of ticks still leave fourteen points per line, because the window is
        // fixed at fourteen.
        tick(20);
        List<Entry> wifiLine = line(a.chart, 0), mobileLine = line(a.chart, 1);
        assertEquals("Wifi signal", ((LineDataSet) a.chart.getData().mDataSets.get(0)).label);
        assertEquals("Mobile signal", ((LineDataSet) a.chart.getData().mDataSets.get(1)).label);
        assertEquals(14, wifiLine.size());
        assertEquals(14, mobileLine.size());
        assertEquals(-80f, mobileLine.get(0).y, 0f);
        for (int j = 0; j < 14; j++) {
            assertEquals(j, wifiLine.get(j).x, 0f);
            // Points are accepted within a 3 dB range: Wi-Fi at -60 plots between -60 and -57, and
            // mobile starts at -80 and then stays between -83 and -80.
            assertTrue(wifiLine.get(j).y >= -60 && wifiLine.get(j).y <= -57);
            if (j > 0) assertTrue("mobile " + mobileLine.get(j).y, mobileLine.get(j).y >= -83 && mobileLine.get(j).y <= -80);
        }
    }
}
