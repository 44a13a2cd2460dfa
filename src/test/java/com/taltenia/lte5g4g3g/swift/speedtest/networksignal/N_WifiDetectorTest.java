package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs only on loopback: the DHCP gateway is 127.0.0.1, so the probes go to 127.0.0.x; host names
 * come from the hosts file given to the test JVM (-Djdk.net.hosts.file, src/test/resources/hosts).
 */
@RunWith(RobolectricTestRunner.class)
public class N_WifiDetectorTest {

    @Test
    public void scanListsRouterThenAnsweringHostsAndCounts() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WifiToolsTest.connectWifi(app, -60);
        N_WifiDetector a = Robolectric.buildActivity(N_WifiDetector.class).setup().get();
        assertEquals("127.0.0.1", ((TextView) a.findViewById(R.id.textView105)).getText().toString());

        WifiToolsTest.waitFor(() -> a.finishLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.rotateLayout.getVisibility());
        assertEquals("Finish Scanning !", ShadowToast.getTextOfLatestToast());

        ListView list = a.findViewById(R.id.listview);
        assertEquals("Router", a.devices.get(0).name);
        assertEquals("127.0.0.1", a.devices.get(0).address);
        boolean named = false;
        for (int i = 1; i < a.devices.size(); i++) {
            assertTrue(a.devices.get(i).address.startsWith("127.0.0."));
            named |= a.devices.get(i).address.equals("127.0.0.7") && a.devices.get(i).name.equals("printer-seven");
        }
        assertTrue("127.0.0.7 listed with its host name", named);
        assertEquals((a.devices.size() - 1) + " device connected",
                ((TextView) a.findViewById(R.id.textView106)).getText().toString());
        assertEquals(a.devices.size(), list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Router", ((TextView) row.findViewById(R.id.textView29)).getText().toString());

        list.performItemClick(row, 3, 3);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://127.0.0.1", open.getDataString());
    }
}
