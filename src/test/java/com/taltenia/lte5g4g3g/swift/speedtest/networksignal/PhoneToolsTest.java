package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimerTask;

import app.util.ConnectionInfo;

@RunWith(RobolectricTestRunner.class)
public class PhoneToolsTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Mobile network "NR" (subtype 20) or "LTE", SIM country and operator name from the shadows. */
    private static TelephonyManager phone(int subtype, String subtypeName) {
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, subtype, true, NetworkInfo.State.CONNECTED);
        mobile.setSubtype(subtype, subtypeName);
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        shadowOf(cm).setActiveNetworkInfo(mobile);
        TelephonyManager tm = app().getSystemService(TelephonyManager.class);
        shadowOf(tm).setSimCountryIso("de");
        shadowOf(tm).setNetworkOperatorName("TestNet");
        return tm;
    }

    private static void signal(TelephonyManager tm, int rssi) {
        shadowOf(tm).setSignalStrength(SignalStrengthBuilder.newBuilder().setCellSignalStrengths(
                Collections.singletonList(CellSignalStrengthGsmBuilder.newBuilder().setRssi(rssi).setBer(0).build())).build());
    }

    /** An LTE-only reading: the GSM strength is the unknown value 99. */
    private static void lteSignal(TelephonyManager tm) {
        shadowOf(tm).setSignalStrength(SignalStrengthBuilder.newBuilder().setCellSignalStrengths(
                Collections.singletonList(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-100).build())).build());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i.getComponent() != null ? i.getComponent().getClassName() : i.getAction();
    }

    @Test
    public void homeButtonsOpenTheTools() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.btn_check_5g, R.id.btn_mobile_settings, R.id.btn_hotspot, R.id.btn_themes,
                R.id.btn_help, R.id.btn_more_settings, R.id.btn_wifi_settings};
        Class<?>[] screens = {N_Check5GSupport.class, Ac_setting_mobile.class, Hotspot.class, SettingTheme.class,
                N_help.class, SettingMore.class, Ac_setting_wifi.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), next(home));
        }
    }

    @Test
    public void check5gShowsNetworkAndAnimatesToSupported() throws Exception {
        TelephonyManager tm = phone(TelephonyManager.NETWORK_TYPE_NR, "NR");
        N_Check5GSupport a = Robolectric.buildActivity(N_Check5GSupport.class).setup().get();
        signal(tm, -73);
        idle();
        assertEquals("-73dBm", text(a, R.id.textView6));
        assertEquals("NR", text(a, R.id.textView10));
        assertEquals("de", text(a, R.id.tv_imei));
        assertEquals(R.drawable.i_5g, shadowOf(((ImageView) a.findViewById(R.id.imageView43)).getDrawable()).getCreatedFromResId());

        a.findViewById(R.id.textView141).performClick();
        TextView status = ShadowDialog.getLatestDialog().findViewById(R.id.textView51);
        ArcProgress arc = ShadowDialog.getLatestDialog().findViewById(R.id.arc_progress1);
        assertEquals("Checking...", status.getText().toString());
        assertEquals(0, arc.getProgress());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(100, arc.getProgress());
        View support = a.findViewById(R.id.re_support);
        for (int i = 0; i < 100 && support.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            idle();
        }
        // The phone is on NR, so it counts as supported.
        assertEquals(View.VISIBLE, support.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.re_check).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.re_not_support).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void mobileSettingsShowsOperatorSignalAndOpensSystemPages() {
        TelephonyManager tm = phone(TelephonyManager.NETWORK_TYPE_LTE, "LTE");
        Ac_setting_mobile a = Robolectric.buildActivity(Ac_setting_mobile.class).setup().get();
        assertEquals("TestNet", text(a, R.id.textView2));
        assertEquals("LTE", text(a, R.id.textView10));
        assertEquals("de", text(a, R.id.tv_imei));
        signal(tm, -89);
        idle();
        assertEquals("-89dBm", text(a, R.id.textView6));

        a.findViewById(R.id.SettingSim).performClick();
        assertEquals(Settings.ACTION_APN_SETTINGS, next(a));
        a.findViewById(R.id.usedata).performClick();
        assertEquals("com.android.settings.Settings$DataUsageSummaryActivity", next(a));
        a.findViewById(R.id.settingnet).performClick();
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, next(a));
    }

    @Test
    public void check5gOnLteShowsNoSignalValueAndNotSupported() throws Exception {
        TelephonyManager tm = phone(TelephonyManager.NETWORK_TYPE_LTE, "LTE");
        N_Check5GSupport a = Robolectric.buildActivity(N_Check5GSupport.class).setup().get();
        lteSignal(tm);
        assertEquals("", text(a, R.id.textView6));
        a.findViewById(R.id.textView141).performClick();
        View notSupported = a.findViewById(R.id.re_not_support);
        for (int i = 0; i < 100 && a.findViewById(R.id.re_check).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(View.VISIBLE, notSupported.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.re_support).getVisibility());
    }

    @Test
    public void mobileSettingsUnknownSignalMissingDataUsageAndClose() {
        TelephonyManager tm = phone(TelephonyManager.NETWORK_TYPE_LTE, "LTE");
        ActivityController<Ac_setting_mobile> screen = Robolectric.buildActivity(Ac_setting_mobile.class).setup();
        Ac_setting_mobile a = screen.get();
        lteSignal(tm);
        assertEquals("", text(a, R.id.textView6));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        a.findViewById(R.id.usedata).performClick();
        signal(tm, -89);
        screen.pause().stop().destroy();
        signal(tm, -60);
        assertEquals("-89dBm", text(a, R.id.textView6));
    }

    @Test
    public void signalCompareSkipsUnknownMobileAndStopsAfterFourteenSamples() {
        TelephonyManager tm = phone(TelephonyManager.NETWORK_TYPE_LTE, "LTE");
        ActivityController<N_ChartSignalCompare> screen = Robolectric.buildActivity(N_ChartSignalCompare.class).setup();
        N_ChartSignalCompare a = screen.get();
        PhoneStateListener first = a.signalListener;
        lteSignal(tm);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // Only the first point, taken before any reading, is drawn.
        assertEquals(1, a.mobileEntries.size());
        assertSame(first, a.signalListener);
        assertFalse(a.handler.hasCallbacks(a.sampleRunnable));
        screen.pause().stop().destroy();
        signal(tm, -73);
        assertEquals(99, a.mobileSignal);
    }

    @Test
    public void hotspotFieldsStartStopAndBoost() {
        WifiManager wm = app().getSystemService(WifiManager.class);
        WifiConfiguration saved = new WifiConfiguration();
        saved.SSID = "MyAP";
        saved.preSharedKey = "secret12";
        wm.setWifiApConfiguration(saved);
        wm.setWifiEnabled(true);
        Hotspot a = Robolectric.buildActivity(Hotspot.class).setup().get();
        EditText ssid = a.findViewById(R.id.editText);
        EditText pass = a.findViewById(R.id.editText2);
        assertEquals("MyAP", ssid.getText().toString());
        assertEquals("secret12", pass.getText().toString());

        assertTrue(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
        ((CheckBox) a.findViewById(R.id.checkBox)).performClick();
        assertNull(pass.getTransformationMethod());
        ((CheckBox) a.findViewById(R.id.checkBox)).performClick();
        assertTrue(pass.getTransformationMethod() instanceof PasswordTransformationMethod);

        View start = a.findViewById(R.id.button);
        View stop = a.findViewById(R.id.button1);
        assertEquals(View.GONE, stop.getVisibility());
        ssid.setText("NewAP");
        start.performClick();
        assertEquals(View.GONE, start.getVisibility());
        assertEquals(View.VISIBLE, stop.getVisibility());
        assertFalse(wm.isWifiEnabled());
        assertEquals("NewAP", wm.getWifiApConfiguration().SSID);
        stop.performClick();
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.GONE, stop.getVisibility());

        assertEquals(View.GONE, a.findViewById(R.id.re_ware).getVisibility());
        ((Switch) a.findViewById(R.id.switch1)).performClick();
        assertEquals(1, app().getSharedPreferences("mypress", 0).getInt("std_a", 0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.re_ware).getVisibility());
        Hotspot again = Robolectric.buildActivity(Hotspot.class).setup().get();
        assertTrue(((Switch) again.findViewById(R.id.switch1)).isChecked());
        assertEquals(View.VISIBLE, again.findViewById(R.id.re_ware).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.imageView18).getVisibility());
    }

    @Test
    public void deviceListsSectionsAndDensity() {
        Device a = Robolectric.buildActivity(Device.class).setup().get();
        ListView list = a.findViewById(R.id.listview_device);
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.tv_label)).getText() + "=" + ((TextView) row.findViewById(R.id.tv_value)).getText());
        }
        for (String section : new String[]{"DEVICE", "Operative System", "DISPLAY", "STORAGE", "CPU"}) {
            assertTrue(section, rows.contains(section + "="));
        }
        assertTrue(rows.contains("SDK=35"));
        assertTrue(rows.contains("Density=" + a.getResources().getDisplayMetrics().densityDpi + " dpi"));
    }

    @Test
    public void deviceCpuNameKeptWhenFirstLineGivesIndexZero() {
        // On an ARM host /proc/cpuinfo opens with "processor : 0" and has no "model name" line.
        Device a = Robolectric.buildActivity(Device.class).setup().get();
        ConnectionInfo name = null;
        for (ConnectionInfo row : a.infoItems) {
            if (row.label.equals("Name")) name = row;
        }
        assertNotNull(name.value);
    }

    @Test
    public void themePickSavedAndAppliedOnReopen() {
        SettingTheme a = Robolectric.buildActivity(SettingTheme.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.imageView18).getVisibility());
        a.findViewById(R.id.imageView15).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.imageView18).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.imageView21).getVisibility());
        a.findViewById(R.id.textView13).performClick();
        assertEquals(3, app().getSharedPreferences("MyPREFERENCES", 0).getInt("n_theme", 0));
        Intent reopen = shadowOf(a).getNextStartedActivity();
        SettingTheme b = Robolectric.buildActivity(SettingTheme.class, reopen).setup().get();
        TypedValue primary = new TypedValue();
        b.getTheme().resolveAttribute(android.R.attr.colorPrimary, primary, true);
        assertEquals(0xFFFF9800, primary.data);
        assertEquals(View.VISIBLE, b.findViewById(R.id.imageView21).getVisibility());
        b.findViewById(R.id.re_device).performClick();
        assertEquals(Device.class.getName(), next(b));
    }

    private static int shown(ImageView image) throws Exception {
        Drawable start = image.getDrawable();
        long t0 = System.currentTimeMillis();
        while (image.getDrawable() == start) {
            assertTrue(System.currentTimeMillis() - t0 < 30000);
            Thread.sleep(20);
            idle();
        }
        return shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    @Test
    public void helpImagesTakeTurnsEveryFourSeconds() throws Exception {
        N_help a = Robolectric.buildActivity(N_help.class).setup().get();
        ImageView image = a.findViewById(R.id.imageView61);
        List<Integer> order = List.of(R.drawable.help1, R.drawable.help2, R.drawable.help3);
        int first = order.indexOf(shown(image));
        long t1 = System.currentTimeMillis();
        int second = order.indexOf(shown(image));
        assertTrue(first >= 0);
        assertEquals((first + 1) % 3, second);
        assertTrue(System.currentTimeMillis() - t1 >= 3000);
        a.findViewById(R.id.imageView21).performClick();
        assertEquals(MainActivity.class.getName(), next(a));
    }

    @Test
    public void helpTimerEndsWhenTheScreenIsDestroyed() {
        ActivityController<N_help> screen = Robolectric.buildActivity(N_help.class).setup();
        screen.pause().stop().destroy();
        // A cancelled Timer takes no more tasks.
        assertThrows(IllegalStateException.class, () -> screen.get().timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 1L));
    }
}
