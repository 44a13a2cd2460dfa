package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class WifiAutomationTest {
    /**
     * These are parallel arrays: clicking BOXES[i] stores "1" or "0" under KEYS[i] in mypress,
     * which both settings screens share.
     */
    private static final int[] BOXES = {R.id.checkBox, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4};
    private static final String[] KEYS = {"STATIC_UNLOCK", "HENGIOBAT", "STATIC_SCREEN_OFF", "HENGIOTAT"};

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        return app().getSharedPreferences("mypress", 0);
    }

    private static WifiManager wifi() {
        return app().getSystemService(WifiManager.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the row, sets the picker to h:m and presses OK. */
    private static void pickTime(Activity a, int row, int h, int m) {
        a.findViewById(row).performClick();
        // The picker is taken as the latest dialog, so no other dialog may open between the click
        // and this line.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(h, m);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Checks every box, picks both times, and checks what is stored and shown again on a new visit. */
    private static void boxesAndTimesAreStored(Class<? extends Activity> screen) {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        for (int i = 0; i < 4; i++) {
            a.findViewById(BOXES[i]).performClick();
            assertEquals("1", prefs().getString(KEYS[i], ""));
        }
        // Clicking the row toggles its box too, so the first box goes back off and stores "0".
        a.findViewById(R.id.re_device_unlock).performClick();
        assertFalse(((CheckBox) a.findViewById(R.id.checkBox)).isChecked());
        assertEquals("0", prefs().getString("STATIC_UNLOCK", ""));
        pickTime(a, R.id.show_analogclock, 7, 5);
        pickTime(a, R.id.wifioff, 22, 30);
        // Hours are stored unpadded and minutes with two digits, so the value is 7:05 and not
        // 07:05.
        assertEquals("7:05", prefs().getString("TIME_ON", ""));
        assertEquals("22:30", prefs().getString("TIME_OFF", ""));

        // A fresh instance must show the stored state: only the first box off, and both times.
        Activity again = Robolectric.buildActivity(screen).setup().get();
        for (int i = 0; i < 4; i++) {
            assertEquals(i != 0, ((CheckBox) again.findViewById(BOXES[i])).isChecked());
        }
        assertEquals("7:05", text(again, R.id.tv_time_everyday));
        assertEquals("22:30", text(again, R.id.textView26));
    }

    @Test
    public void settingMoreStoresBoxesAndTimes() {
        boxesAndTimesAreStored(SettingMore.class);
    }

    @Test
    public void settingWifiStoresSameKeysAndShowsConnection() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setLinkSpeed(72);
        shadowOf(info).setMacAddress("02:00:00:00:00:01");
        shadowOf(wifi()).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo keeps the first octet in the low byte, so 0x0200007F reads as 127.0.0.2.
        dhcp.ipAddress = 0x0200007F;
        dhcp.gateway = 0x0100007F;
        dhcp.dns1 = 0x0300007F;
        shadowOf(wifi()).setDhcpInfo(dhcp);
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Ac_setting_wifi a = Robolectric.buildActivity(Ac_setting_wifi.class).setup().get();
        // The SSID is shown as reported, inside quotes.
        assertEquals("\"HomeNet\"", text(a, R.id.textView17));
        assertEquals("72 Mbps", text(a, R.id.textView18));
        assertEquals("127.0.0.2", text(a, R.id.textView19));
        assertEquals("127.0.0.1", text(a, R.id.textView10));
        assertEquals("127.0.0.3", text(a, R.id.textView8));
        assertEquals("02:00:00:00:00:01", text(a, R.id.textView12));
        a.findViewById(R.id.re_advance_setting).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        a.findViewById(R.id.imageButton).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The Wi-Fi screen must write the same keys as SettingMore.
        boxesAndTimesAreStored(Ac_setting_wifi.class);
    }

    @Test
    public void notificationSwitchPostsAndRemovesNotification() {
        SettingMore a = Robolectric.buildActivity(SettingMore.class).setup().get();
        NotificationManager nm = app().getSystemService(NotificationManager.class);
        // The first click posts notification 0, and the second click cancels it.
        a.notificationSwitch.performClick();
        Notification n = shadowOf(nm).getNotification(0);
        assertEquals("Click here to open app !", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent[] opens = shadowOf(n.contentIntent).getSavedIntents();
        // The last intent in the content PendingIntent is the one brought to front, and it must be
        // home.
        assertEquals(MainActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());
        a.notificationSwitch.performClick();
        assertNull(shadowOf(nm).getNotification(0));
    }

    @Test
    public void wifiSwitchIsNotSupportedOnNewAndroid() {
        // Wi-Fi is switched on before the screen starts, so the switch starts checked.
        wifi().setWifiEnabled(true);
        SettingMore a = Robolectric.buildActivity(SettingMore.class).setup().get();
        assertTrue(a.wifiSwitch.isChecked());
        // Toggling only shows a toast, and Wi-Fi stays on.
        a.wifiSwitch.performClick();
        assertEquals("Do not support!", ShadowToast.getTextOfLatestToast());
        assertTrue(wifi().isWifiEnabled());
    }

    /** Lets one tick of the screen's one-second loop run while the local clock reads h:mm:ss. */
    private static void tickAt(int h, int m, int s) {
        long day = 86400000L;
        // This is milliseconds since local midnight for h:m:s, plus 50 ms; for example, 7:30:00
        // gives 27,000,050.
        long target = ((h * 60L + m) * 60 + s) * 1000 + 50;
        // This is the zone offset that makes the current instant read as the target local time;
        // offsets past half a day are taken as negative, so the zone stays within ±12 h.
        long offset = Math.floorMod(target - System.currentTimeMillis(), day);
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "Test"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void scheduledSwitchFiresOnlyAtStoredMinuteSecondZeroWithBoxOn() {
        // TimeZone.setDefault is JVM-wide, so the old zone is restored even when an assertion
        // fails.
        TimeZone zone = TimeZone.getDefault();
        try {
            // The loop reads times and boxes from preferences on every tick, so storing them after
            // setup still takes effect.
            Robolectric.buildActivity(SettingMore.class).setup();
            prefs().edit().putString("TIME_ON", "7:30").putString("HENGIOBAT", "1")
                    .putString("TIME_OFF", "22:15").putString("HENGIOTAT", "1").commit();
            wifi().setWifiEnabled(false);
            // The same hour and minute at second 30, the next minute, and a different hour must
            // each leave Wi-Fi off.
            tickAt(7, 30, 30);
            assertFalse(wifi().isWifiEnabled());
            tickAt(7, 31, 0);
            assertFalse(wifi().isWifiEnabled());
            tickAt(6, 30, 0);
            assertFalse(wifi().isWifiEnabled());
            tickAt(7, 30, 0);
            assertTrue(wifi().isWifiEnabled());

            // With HENGIOTAT on, the TIME_OFF moment turns Wi-Fi off.
            tickAt(22, 15, 0);
            assertFalse(wifi().isWifiEnabled());

            // With HENGIOBAT off, the on time no longer fires.
            prefs().edit().putString("HENGIOBAT", "0").commit();
            tickAt(7, 30, 0);
            assertFalse(wifi().isWifiEnabled());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void closedScreensStopTheirLoops() {
        ActivityController<SettingMore> more = Robolectric.buildActivity(SettingMore.class).setup();
        ActivityController<Ac_setting_wifi> wifiScreen = Robolectric.buildActivity(Ac_setting_wifi.class).setup();
        more.pause().stop().destroy();
        wifiScreen.pause().stop().destroy();
        // A destroyed screen must leave no pending task, or its loop would keep switching Wi-Fi.
        assertFalse(more.get().handler.hasCallbacks(more.get().periodicTask));
        assertFalse(wifiScreen.get().handler.hasCallbacks(wifiScreen.get().wifiCheckTask));
    }

    /** Locked with the unlock box: Wi-Fi goes off; unlocked with the screen box: Wi-Fi goes on. */
    private static void keyguardRule(Class<? extends Activity> screen) {
        KeyguardManager km = app().getSystemService(KeyguardManager.class);
        Robolectric.buildActivity(screen).setup();
        wifi().setWifiEnabled(true);
        // This makes the keyguard report restricted input mode, which the loop treats as locked.
        shadowOf(km).setinRestrictedInputMode(true);
        // Locked with no unlock box set, Wi-Fi stays on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(wifi().isWifiEnabled());
        prefs().edit().putString("STATIC_UNLOCK", "1").commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(wifi().isWifiEnabled());

        // Unlocked with only the unlock box set, Wi-Fi stays off until the screen box is on.
        shadowOf(km).setinRestrictedInputMode(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(wifi().isWifiEnabled());
        prefs().edit().putString("STATIC_SCREEN_OFF", "1").commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(wifi().isWifiEnabled());
    }

    @Test
    public void keyguardRuleOnSettingMore() {
        keyguardRule(SettingMore.class);
    }

    @Test
    public void keyguardRuleOnSettingWifi() {
        keyguardRule(Ac_setting_wifi.class);
    }
}
