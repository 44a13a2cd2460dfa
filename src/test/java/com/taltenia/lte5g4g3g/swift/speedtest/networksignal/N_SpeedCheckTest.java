package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import static com.taltenia.lte5g4g3g.swift.speedtest.networksignal.NetworkTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.util.IpInfoItem;
import app.util.WifiAnalysisAdapter;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class N_SpeedCheckTest {
    /**
     * Fourteen fields, in the same order as the fourteen rows expected below.
     */
    private static final String JSON = "{\"query\":\"127.0.0.9\",\"status\":\"success\",\"country\":\"Testland\","
            + "\"countryCode\":\"TL\",\"region\":\"TR\",\"regionName\":\"Test Region\",\"city\":\"Testville\","
            + "\"zip\":\"12345\",\"lat\":1.5,\"lon\":2.25,\"timezone\":\"Etc/UTC\",\"isp\":\"Test ISP\","
            + "\"org\":\"Test Org\",\"as\":\"AS64500 Test\"}";

    private HttpServer server;

    @After
    public void tearDown() {
        stop(server);
    }

    /**
     * The same JSON body is served whatever the status, so a failing lookup is signalled by the
     * status alone.
     */
    private void serveLookup(int status) throws Exception {
        HttpHandler handler = exchange -> {
            byte[] body = JSON.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        };
        server = serve(new String[]{"/json"}, new HttpHandler[]{handler});
    }

    private static ListAdapter lookupResult(N_SpeedCheck check) throws InterruptedException {
        ListView list = check.findViewById(R.id.listview);
        // The lookup ends asynchronously and the adapter stays null until then. The wait is
        // limited to 10000.
        runUntil(() -> list.getAdapter() != null, 10000, () -> { });
        // The progress dialog has to be gone once a result is set.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return list.getAdapter();
    }

    private static String text(N_SpeedCheck check, int id) {
        return ((TextView) check.findViewById(id)).getText().toString();
    }

    @Test
    public void wifiShowsLinkAndLookupListsServerRows() throws Exception {
        serveLookup(200);
        // The link speed, 72, is shown as "72", with "Mbps" in its own view.
        wifi("HomeNet", 72, -60);
        N_SpeedCheck check = openFromHome(R.id.btn_speed_check, N_SpeedCheck.class);

        assertTrue(text(check, R.id.textView49).contains("HomeNet"));
        assertEquals("72", text(check, R.id.textView48));
        assertEquals("Mbps", text(check, R.id.textView59));
        assertEquals(R.drawable.conn_wifi_1, drawableOf(check.signalIcon));

        ListAdapter adapter = lookupResult(check);
        assertTrue(adapter instanceof WifiAnalysisAdapter);
        // There is one row per JSON field, and "query" shows as "External IP Address".
        assertEquals(14, adapter.getCount());
        String[] titles = {"External IP Address", "Status", "Country", "CountryCode", "Region", "RegionName", "City",
                "Zip", "Lat", "Lon", "Timezone", "ISP", "ORG", "AS"};
        String[] details = {"127.0.0.9", "success", "Testland", "TL", "TR", "Test Region", "Testville", "12345",
                "1.5", "2.25", "Etc/UTC", "Test ISP", "Test Org", "AS64500 Test"};
        for (int i = 0; i < 14; i++) {
            IpInfoItem item = (IpInfoItem) adapter.getItem(i);
            assertEquals(titles[i], item.title);
            assertEquals(details[i], item.detail);
        }
        // Row 13 is the last row. Its title goes in textView30 and its value in textView31.
        View row = adapter.getView(13, null, check.findViewById(R.id.listview));
        assertEquals("AS", ((TextView) row.findViewById(R.id.textView30)).getText().toString());
        assertEquals("AS64500 Test", ((TextView) row.findViewById(R.id.textView31)).getText().toString());
    }

    @Test
    public void mobileShowsSubtypeAndIcon_failedLookupLeavesListEmpty() throws Exception {
        // A 500 status with a valid body still yields an empty list, and not a
        // WifiAnalysisAdapter.
        serveLookup(500);
        // A mobile NR connection shows its subtype name and the 5G icon.
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR, "NR");
        N_SpeedCheck check = openFromHome(R.id.btn_speed_check, N_SpeedCheck.class);

        assertEquals("NR", text(check, R.id.textView49));
        assertEquals(R.drawable.i_5g, drawableOf(check.signalIcon));
        assertEquals("Mbps", text(check, R.id.textView59));

        ListAdapter adapter = lookupResult(check);
        assertFalse(adapter instanceof WifiAnalysisAdapter);
        assertEquals(0, adapter.getCount());
    }
}
