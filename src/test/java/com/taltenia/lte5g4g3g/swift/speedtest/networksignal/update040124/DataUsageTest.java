package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import static com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124.UsageHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.networkusage.AppTrafficRecord;
import app.networkusage.NetworkUsageUtils;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.MainActivity;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class DataUsageTest {
    /**
     * 1 << 20 = 1,048,576 bytes, so "MB" here is the binary unit that the screens print as "1 MB".
     */
    static final long MB = 1 << 20;
    /**
     * START is today's midnight and NOON is twelve hours later, so buckets dated NOON fall inside
     * today's START..END window whatever time the tests run.
     */
    static final long START = NetworkUsageUtils.startOfDay(new Date()), NOON = START + DAY / 2;
    /**
     * END is 23:59:59.000 of today (checked in the formatBytes test), not the last millisecond.
     */
    static final long END = NetworkUsageUtils.endOfDay(new Date());

    @Before
    public void host() {
        // Runs before every test: clears the buckets of the previous test, reinstalls the apps and
        // grants usage access.
        install(true);
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs the queued main-looper work so loaders started in onCreate have filled their views
        // before any assertion.
        idle();
        return activity;
    }

    static Intent range(Class<?> screen, int type, long from, long to) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("TYPE", type)
                .putExtra("l_datestart", from).putExtra("l_dateend", to);
    }

    static Intent app(Class<?> screen, int type) {
        return range(screen, type, START, END).putExtra("appName", "Video").putExtra("appPackage", "com.example.video");
    }

    /** The last activity started since the previous call. */
    static Intent started() {
        Intent last = null;
        // Drains the whole queue of started intents and keeps the last one, so the next call only
        // sees newer starts; returns null when nothing was started.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) last = i;
        return last;
    }

    static void opened(Class<?> screen, int type) {
        Intent next = started();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // A negative type skips the TYPE extra check, for screens opened without one.
        if (type >= 0) assertEquals(type, next.getIntExtra("TYPE", -1));
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static View row(Activity a, int list, int position) {
        ListView view = a.findViewById(list);
        // Builds the row straight from the adapter with no recycled view, so it works even though
        // the ListView was never laid out.
        return view.getAdapter().getView(position, null, view);
    }

    static void tap(Activity a, int list, int position) {
        ((ListView) a.findViewById(list)).performItemClick(null, position, position);
    }

    @Test
    public void permissionOpensUsageAccessSettingsOrTheDataUsageScreen() {
        MainActivity home = start(MainActivity.class, null);
        home.findViewById(R.id.btn_data_usage).performClick();
        // Even with usage access granted, the home button goes through the permission screen
        // first.
        opened(AlowPermission.class, -1);
        // Without access, the same button must send the user to the system usage-access settings
        // instead.
        install(false);
        AlowPermission a = start(AlowPermission.class, null);
        a.findViewById(R.id.textView4).performClick();
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", started().getAction());
        assertEquals("Continue", text(a.getWindow().getDecorView(), R.id.textView4));
        // Once access is granted, the button on the already open screen moves on to the data-usage
        // screen.
        install(true);
        a.findViewById(R.id.textView4).performClick();
        opened(Main_DataUsage.class, -1);
    }

    @Test
    public void todayShowsWifiAndCellularFiguresAndTwoLines() {
        // Today's Wi-Fi: 3 + 1 = 4 MB received and 1 MB sent, 5 MB in all. Mobile: 2 MB received,
        // 512 KB sent, 2.5 MB in all.
        bucket(VIDEO, WIFI, 3 * MB, MB, NOON);
        bucket(CHAT, WIFI, MB, 0, NOON);
        bucket(VIDEO, MOBILE, 2 * MB, MB / 2, NOON);
        // Dated two days back, so it must not count toward today's figures.
        bucket(VIDEO, WIFI, 7 * MB, 7 * MB, NOON - 2 * DAY);
        Main_DataUsage a = start(Main_DataUsage.class, null);
        View v = a.getWindow().getDecorView();
        // The fields are read as Wi-Fi received, sent and total, then mobile received, sent and
        // total.
        assertEquals(Arrays.asList("4 MB", "1 MB", "5 MB", "2 MB", "512 KB", "2.5 MB"), Arrays.asList(text(v, R.id.textView94),
                text(v, R.id.textView93), text(v, R.id.textView92), text(v, R.id.textView97), text(v, R.id.textView96), text(v, R.id.textView95)));
        assertEquals(2, a.lineChart.getData().getDataSetCount());
    }

    @Test
    public void daysListTheLastSevenDaysAndOpenTheDayAppList() {
        // Today has 2 MB of Wi-Fi and yesterday 1 MB of mobile. The list runs newest first, so
        // these are rows 0 and 1.
        bucket(VIDEO, WIFI, 2 * MB, 0, NOON);
        bucket(VIDEO, MOBILE, MB, 0, NOON - DAY);
        SortbyDay a = start(SortbyDay.class, null);
        assertEquals(7, ((ListView) a.findViewById(R.id.listview)).getCount());
        assertEquals(NetworkUsageUtils.formatDate(new Date(NOON)), text(row(a, R.id.listview, 0), R.id.textView18));
        assertEquals(NetworkUsageUtils.formatDate(new Date(NOON - 6 * DAY)), text(row(a, R.id.listview, 6), R.id.textView18));
        assertEquals("2 MB", text(row(a, R.id.listview, 0), R.id.textView34));
        assertEquals("1 MB", text(row(a, R.id.listview, 1), R.id.textView37));
        assertEquals(2, a.chart.getData().getDataSetCount());
        // Tapping yesterday's row must pass TYPE 1 and yesterday's midnight as the start.
        tap(a, R.id.listview, 1);
        Intent next = started();
        assertEquals(L_AppUsageByday.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("TYPE", -1));
        assertEquals(START - DAY, next.getLongExtra("l_datestart", 0));
    }

    @Test
    public void weeksMonthsAndYearsShowTheNonEmptyPeriodsWithTheirLabels() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(NOON);
        // Moves to the first day of the current week and then six days on, keeping NOON's time of
        // day. This is the last day of the same week, so it shares today's week row.
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        c.add(Calendar.DAY_OF_MONTH, 6);
        // 35 days back lands five weeks earlier and usually in the previous or the same month.
        long lastOfWeek = c.getTimeInMillis(), weeksAgo = NOON - 35 * DAY;
        c.setTimeInMillis(NOON);
        c.add(Calendar.YEAR, -3);
        long[] times = {NOON, weeksAgo, c.getTimeInMillis()};
        bucket(VIDEO, WIFI, MB, 0, NOON);
        bucket(VIDEO, WIFI, MB, 0, lastOfWeek);
        bucket(CHAT, MOBILE, MB, 0, weeksAgo);
        // Three years back: it shows up only in the yearly list, not among the weeks or months
        // expected.
        bucket(CHAT, MOBILE, MB, 0, times[2]);
        TreeSet<String> years = new TreeSet<>();
        // The TreeSet drops a repeated year when weeksAgo falls in the current year; descendingSet
        // gives the newest year first, as the list shows it.
        for (long t : times) years.add(String.format("%tY", t));
        // Each entry is {screen, expected row labels in order, TYPE passed on to the app list}:
        // weekly 1, monthly 0, yearly 2.
        Object[][] screens = {
            {Sortby_Weekly.class, Arrays.asList(week(NOON), week(weeksAgo)), 1},
            {SortbyMonth.class, Arrays.asList(format("MM/yyyy", NOON), format("MM/yyyy", weeksAgo)), 0},
            {Sortby_Year.class, new ArrayList<>(years.descendingSet()), 2}};
        for (Object[] s : screens) {
            Activity a = start((Class<Activity>) s[0], null);
            List<String> labels = (List<String>) s[1];
            assertEquals(labels.size(), ((ListView) a.findViewById(R.id.listview)).getCount());
            // Bar i of the chart must carry the label of list row i.
            IndexAxisValueFormatter axis = (IndexAxisValueFormatter) ((com.github.mikephil.charting.charts.BarChart) a.findViewById(R.id.chart1)).getXAxis().mAxisValueFormatter;
            for (int i = 0; i < labels.size(); i++) assertEquals(labels.get(i), axis.getFormattedValue(i));
            tap(a, R.id.listview, 0);
            opened(Sortby_ListApplication.class, (Integer) s[2]);
        }
        Sortby_Weekly weeks = start(Sortby_Weekly.class, null);
        // Today's and lastOfWeek's 1 MB each add up to 2 MB in the current week's row.
        assertEquals("2 MB", text(row(weeks, R.id.listview, 0), R.id.textView34));
    }

    static String week(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        return "W " + c.get(Calendar.WEEK_OF_YEAR);
    }

    static String format(String pattern, long t) {
        return new SimpleDateFormat(pattern).format(new Date(t));
    }

    /**
     * Opens the picker from the given field, sets the date, confirms with OK and lets the screen
     * update.
     */
    static void pick(Activity a, int field, int year, int month, int day) {
        a.findViewById(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void customRangeChecksTheOrderAndOpensTheAppList() {
        Customdate_select a = start(Customdate_select.class, null);
        // The test relies on the end field holding an earlier date at this point, so the range
        // check must reject it with a toast and start nothing.
        pick(a, R.id.textView66, 2030, Calendar.JANUARY, 2);
        assertEquals("Wed, Jan 2, 2030", text(a.getWindow().getDecorView(), R.id.textView66));
        a.findViewById(R.id.textView69).performClick();
        assertEquals("The start date must be less than or equal to the end date", ShadowToast.getTextOfLatestToast());
        assertEquals(null, started());
        pick(a, R.id.textView68, 2030, Calendar.JANUARY, 5);
        a.findViewById(R.id.textView69).performClick();
        Intent next = started();
        assertEquals(3, next.getIntExtra("TYPE", -1));
        // The start is widened to midnight and the end to 23:59:59 of the picked days; TYPE 3
        // marks a custom range.
        assertEquals(format("yyyy-MM-dd HH:mm:ss", next.getLongExtra("l_datestart", 0)), "2030-01-02 00:00:00");
        assertEquals(format("yyyy-MM-dd HH:mm:ss", next.getLongExtra("l_dateend", 0)), "2030-01-05 23:59:59");
    }

    @Test
    public void appListsSortAppsByUsageSwitchNetworkAndOpenTheApp() {
        bucket(CHAT, WIFI, MB, 0, NOON);
        // Video's two Wi-Fi buckets (3 MB + 1 MB) must merge into one 4 MB row that ranks above
        // Chat's 1 MB.
        bucket(VIDEO, WIFI, 3 * MB, MB, NOON);
        bucket(VIDEO, WIFI, MB, 0, NOON);
        // On mobile only Chat has traffic, so the list shrinks to that single row after the
        // switch.
        bucket(CHAT, MOBILE, 2 * MB, 0, NOON);
        Object[][] screens = {{L_AppUsageByday.class, N_AppDataUsageByDate.class}, {Sortby_ListApplication.class, Sortby_AppUsageByTime.class}};
        for (Object[] s : screens) {
            Activity a = start((Class<Activity>) s[0], range((Class<?>) s[0], 0, START, END));
            assertEquals(2, ((ListView) a.findViewById(R.id.listview_app)).getCount());
            assertEquals("Video", text(row(a, R.id.listview_app, 0), R.id.textView16));
            assertEquals("4 MB", text(row(a, R.id.listview_app, 0), R.id.textView17));
            a.findViewById(R.id.re_data_mobile).performClick();
            idle();
            assertEquals(1, ((ListView) a.findViewById(R.id.listview_app)).getCount());
            assertEquals("Chat", text(row(a, R.id.listview_app, 0), R.id.textView16));
            tap(a, R.id.listview_app, 0);
            Intent next = started();
            assertEquals(((Class<?>) s[1]).getName(), next.getComponent().getClassName());
            assertEquals("com.example.chat", next.getStringExtra("appPackage"));
            assertEquals(START, next.getLongExtra("l_datestart", 0));
        }
    }

    @Test
    public void anAppWithNoBytesIsListedWithZeros() {
        bucket(VIDEO, WIFI, 0, 0, NOON);
        L_AppUsageByday a = start(L_AppUsageByday.class, range(L_AppUsageByday.class, 0, START, END));
        assertEquals(1, ((ListView) a.findViewById(R.id.listview_app)).getCount());
        // formatBytes(0) prints "0", so an app whose buckets hold no bytes still gets a row.
        assertEquals("0", text(row(a, R.id.listview_app, 0), R.id.textView35));
    }

    @Test
    public void perAppScreensCloseWhenTheAppIsGone() {
        for (Class<? extends Activity> screen : Arrays.asList(N_AppDataUsageByDate.class, Sortby_AppUsageByTime.class)) {
            // The package is not installed, so the screen must finish at once rather than show
            // empty figures.
            assertTrue(start(screen, app(screen, 1).putExtra("appPackage", "com.example.gone")).isFinishing());
        }
    }

    @Test
    public void perAppScreensShowTheAppsFigures() {
        bucket(VIDEO, WIFI, 3 * MB, MB, NOON);
        bucket(VIDEO, MOBILE, 2 * MB, MB, NOON);
        // Chat's traffic must not leak into Video's page.
        bucket(CHAT, WIFI, 9 * MB, 0, NOON);
        for (Class<? extends Activity> screen : Arrays.asList(N_AppDataUsageByDate.class, Sortby_AppUsageByTime.class)) {
            View v = start(screen, app(screen, 1)).getWindow().getDecorView();
            assertNotNull(((ImageView) v.findViewById(R.id.imageView10)).getDrawable());
            assertEquals("Video", text(v, R.id.textView45));
            assertEquals(true, text(v, R.id.textView46).endsWith(format("MMM d, yyyy", NOON)));
            // Order: total received (3 + 2 = 5 MB), total sent (1 + 1 = 2 MB), Wi-Fi received,
            // sent and total (3, 1, 4 MB), then mobile received, sent and total (2, 1, 3 MB).
            int[] ids = {R.id.textView48, R.id.textView50, R.id.textView54, R.id.textView53, R.id.textView52, R.id.textView62, R.id.textView60, R.id.textView63};
            List<String> shown = new ArrayList<>();
            for (int id : ids) shown.add(text(v, id));
            assertEquals(Arrays.asList("5 MB", "2 MB", "3 MB", "1 MB", "4 MB", "2 MB", "1 MB", "3 MB"), shown);
        }
    }

    @Test
    public void backReturnsWhereEachScreenSays() {
        // Each case is {intent, back control id (0 means the system back key), expected
        // destination}. A null intent stands for the permission screen.
        Object[][] cases = {
            {new Intent(RuntimeEnvironment.getApplication(), Main_DataUsage.class), R.id.imageView2, MainActivity.class},
            {null, 0, MainActivity.class},
            {range(L_AppUsageByday.class, 0, START, END), R.id.imageView4, Main_DataUsage.class},
            {range(L_AppUsageByday.class, 1, START, END), R.id.imageView4, SortbyDay.class},
            {new Intent(RuntimeEnvironment.getApplication(), SortbyDay.class), R.id.imageView4, Main_DataUsage.class},
            {new Intent(RuntimeEnvironment.getApplication(), SortbyMonth.class), R.id.imageView4, Main_DataUsage.class},
            {new Intent(RuntimeEnvironment.getApplication(), Sortby_Weekly.class), R.id.imageView4, Main_DataUsage.class},
            {new Intent(RuntimeEnvironment.getApplication(), Sortby_Year.class), R.id.imageView4, Main_DataUsage.class},
            {new Intent(RuntimeEnvironment.getApplication(), Customdate_select.class), R.id.imageView4, Main_DataUsage.class},
            {range(Sortby_ListApplication.class, 0, START, END), R.id.imageView4, SortbyMonth.class},
            {range(Sortby_ListApplication.class, 1, START, END), R.id.imageView4, Sortby_Weekly.class},
            {range(Sortby_ListApplication.class, 2, START, END), R.id.imageView4, Sortby_Year.class},
            {range(Sortby_ListApplication.class, 3, START, END), R.id.imageView4, Customdate_select.class},
            {app(N_AppDataUsageByDate.class, 1), R.id.imageView4, L_AppUsageByday.class},
            {app(Sortby_AppUsageByTime.class, 2), R.id.imageView4, Sortby_ListApplication.class}};
        for (Object[] c : cases) {
            Intent in = c[0] == null ? new Intent(RuntimeEnvironment.getApplication(), AlowPermission.class) : (Intent) c[0];
            Activity a = start((Class<Activity>) classOf(in), in);
            // Discards whatever the screen started while setting up, so only the back navigation
            // is checked.
            started();
            if ((int) c[1] == 0) a.onBackPressed();
            else a.findViewById((int) c[1]).performClick();
            Intent next = started();
            // The message names the screen under test; a screen that starts nothing fails against
            // a null class name.
            assertEquals(in.getComponent().getClassName(), ((Class<?>) c[2]).getName(), next == null ? null : next.getComponent().getClassName());
            // Per-app screens must hand their TYPE and start date back to the list they came from.
            if (in.hasExtra("appPackage")) {
                assertEquals(in.getIntExtra("TYPE", -1), next.getIntExtra("TYPE", -2));
                assertEquals(START, next.getLongExtra("l_datestart", 0));
            }
        }
    }

    static Class<?> classOf(Intent in) {
        try {
            return Class.forName(in.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Rethrows unchecked, so a bad component name fails the test instead of needing a
            // throws clause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void formatBytesUsesBinaryUnitsAndDaysRunFromMidnightToTheLastSecond() {
        // -1 and 0 both print "0". 1536 B = 1.5 KB, 9 × 256 MB = 2304 MB = 2.25 GB, and MB × MB =
        // 2^40 = 1 TB, all in binary units.
        assertEquals(Arrays.asList("0", "0", "512 B", "1.5 KB", "1 MB", "2.25 GB", "1 TB"), Arrays.asList(
                NetworkUsageUtils.formatBytes(-1), NetworkUsageUtils.formatBytes(0), NetworkUsageUtils.formatBytes(512),
                NetworkUsageUtils.formatBytes(1536), NetworkUsageUtils.formatBytes(MB), NetworkUsageUtils.formatBytes(9 * MB * 256),
                NetworkUsageUtils.formatBytes(MB * MB)));
        Date d = new Date(NOON + 1234);
        assertEquals(format("yyyy-MM-dd", NOON) + " 00:00:00.000", format("yyyy-MM-dd HH:mm:ss.SSS", NetworkUsageUtils.startOfDay(d)));
        assertEquals(format("yyyy-MM-dd", NOON) + " 23:59:59.000", format("yyyy-MM-dd HH:mm:ss.SSS", NetworkUsageUtils.endOfDay(d)));
    }

    static AppTrafficRecord record(String pkg, long wifiRx, long mobileRx) {
        AppTrafficRecord r = new AppTrafficRecord();
        r.appLabel = pkg;
        r.packageName = pkg;
        r.wifiRxBytes = wifiRx;
        // Wi-Fi sent is always 1, so after merging it counts how many records a package had.
        r.wifiTxBytes = 1L;
        r.mobileRxBytes = mobileRx;
        r.mobileTxBytes = 0L;
        return r;
    }

    @Test
    public void mergingSumsRecordsOfOnePackageAndSortsByReceivedBytes() {
        ArrayList<AppTrafficRecord> list = new ArrayList<>(Arrays.asList(record("a", 0, 0), record("b", 3, 0),
                record("c", 1, 0), record("b", 2, 0), record("d", 0, 4)));
        ArrayList<AppTrafficRecord> merged = NetworkUsageUtils.mergeAndSortByPackage(list);
        List<String> order = new ArrayList<>();
        for (AppTrafficRecord r : merged) order.add(r.packageName + r.wifiRxBytes + "/" + r.wifiTxBytes);
        // b's two records give 3 + 2 = 5 received and 1 + 1 = 2 sent. d ranks second on its 4
        // mobile bytes, so the sort key includes mobile received bytes.
        assertEquals(Arrays.asList("b5/2", "d0/1", "c1/1", "a0/1"), order);
        assertEquals(0, NetworkUsageUtils.mergeAndSortByPackage(new ArrayList<>()).size());
    }
}
