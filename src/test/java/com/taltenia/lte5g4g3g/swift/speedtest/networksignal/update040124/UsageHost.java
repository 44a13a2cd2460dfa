package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkStats;
import android.net.NetworkStatsHistory;
import android.net.NetworkTemplate;
import android.os.Looper;


import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.ArrayList;
import java.util.List;

/** Test host for the usage screens: a "netstats" service answering from the buckets a test gives, apps, usage access. */
public final class UsageHost {
    /**
     * Uids for the two fake apps; buckets and package lookups are keyed by them.
     */
    public static final int VIDEO = 10101, CHAT = 10102;
    public static final int WIFI = ConnectivityManager.TYPE_WIFI, MOBILE = ConnectivityManager.TYPE_MOBILE;
    static final long DAY = 86_400_000L;
    /** {uid, type, rx, tx, time} */
    static final List<long[]> buckets = new ArrayList<>();

    public static void install(boolean usageAccess) {
        buckets.clear();
        // AsyncTasks run inline on the calling thread, so one looper idle is enough for the
        // screens' background loads to finish.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        service();
        Context app = RuntimeEnvironment.getApplication();
        app(app, VIDEO, "com.example.video", "Video");
        app(app, CHAT, "com.example.chat", "Chat");
        int uid = app.getApplicationInfo().uid;
        // MODE_DEFAULT for the usage-stats op counts as not granted, so the permission screen is
        // shown.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                "android:get_usage_stats", uid, app.getPackageName(),
                usageAccess ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_DEFAULT);
    }

    /** Publishes only the "netstats" service, answering from the buckets given (none until a test adds them). */
    public static void service() {
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class, new Service());
    }

    private static void app(Context ctx, int uid, String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.uid = uid;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(ctx.getPackageManager()).installPackage(info);
        // Lets the screens map a uid from the stats back to its package name.
        shadowOf(ctx.getPackageManager()).setNameForUid(uid, pkg);
        // The 0xFF000000 mask makes each icon opaque. Video's colour is 10101 × 4099 = 41,403,999
        // in the low bits.
        shadowOf(ctx.getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(0xFF000000 | uid * 4099));
    }

    public static void bucket(int uid, int type, long rx, long tx, long time) {
        buckets.add(new long[] {uid, type, rx, tx, time});
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<long[]> match(NetworkTemplate t, long start, long end, int uid) {
        // Any template that is not Wi-Fi is answered as mobile.
        int type = t.getMatchRule() == NetworkTemplate.MATCH_WIFI ? WIFI : MOBILE;
        List<long[]> out = new ArrayList<>();
        for (long[] b : buckets) {
            // Both range ends are inclusive, and a negative uid matches every app.
            if (b[1] == type && b[4] >= start && b[4] <= end && (uid < 0 || b[0] == uid)) out.add(b);
        }
        return out;
    }

    static final class Service extends INetworkStatsService.Default {
        @Override
        public INetworkStatsSession openSessionForUsageStats(int flags, String pkg) {
            return new INetworkStatsSession.Default() {
                @Override
                public NetworkStats getSummaryForAllUid(NetworkTemplate t, long start, long end, boolean tags) {
                    // addEntry returns the stats object to keep using, so the result is reassigned
                    // after each call.
                    NetworkStats stats = new NetworkStats(0, 1);
                    for (long[] b : match(t, start, end, -1)) {
                        // One entry per bucket with 1 packet each way. Entries of the same uid are
                        // not merged here.
                        stats = stats.addEntry(new NetworkStats.Entry(NetworkStats.IFACE_ALL, (int) b[0],
                                NetworkStats.SET_DEFAULT, NetworkStats.TAG_NONE, NetworkStats.METERED_NO,
                                NetworkStats.ROAMING_NO, NetworkStats.DEFAULT_NETWORK_NO, b[2], 1, b[3], 1, 0));
                    }
                    return stats;
                }

                @Override
                public NetworkStatsHistory getHistoryIntervalForUid(NetworkTemplate t, int uid, int set, int tag,
                        int fields, long start, long end) {
                    // One-hour history buckets, with an initial capacity of 4 entries.
                    NetworkStatsHistory.Builder history = new NetworkStatsHistory.Builder(3_600_000L, 4);
                    for (long[] b : match(t, start, end, uid)) {
                        history.addEntry(new NetworkStatsHistory.Entry(b[4], 0, b[2], 1, b[3], 1, 0));
                    }
                    return history.build();
                }
            };
        }
    }
}
