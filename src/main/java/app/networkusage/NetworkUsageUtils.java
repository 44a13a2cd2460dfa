/*
 * Reads Android NetworkStatsManager data and reports bytes received and sent over Wi-Fi and
 * mobile, either summed over all buckets, for one uid, or per app. Every query uses the same loop:
 * read a bucket, add its counts, repeat while more remain, then close the stats. Mobile queries
 * pass the id from getSubscriberId, while Wi-Fi queries pass an empty string. Per-app results go
 * through mergeAndSortByPackage, which joins records by package and sorts them. The class also
 * formats byte counts and dates, computes day bounds in the default time zone, and shows a
 * blocking loading dialog.
 */
package app.networkusage;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public final class NetworkUsageUtils {
    /**
     * Folds each record into the first earlier record with the same packageName, adding its four
     * byte counts to that record in place, so the input objects are changed. Example: [A rx 5, B
     * rx 3, A rx 2] becomes [A rx 7, B rx 3]. An empty input makes get(0) throw, and the method
     * returns an empty list.
     */
    public static ArrayList<AppTrafficRecord> mergeAndSortByPackage(ArrayList<AppTrafficRecord> list) {
        ArrayList<AppTrafficRecord> list_result = new ArrayList<>();
        try {
            list_result.add(list.get(0));
            for (int index = 1; index < list.size(); index++) {
                var _currentNetworkUsage = list.get(index);
                // Counts matches in the result list; zero means the package is new and the record
                // is appended as it is.
                int number_app = 0;
                for (int index_result = 0; index_result < list_result.size(); index_result++) {
                    var _currentNetworkUsageResult = list_result.get(index_result);
                    if (_currentNetworkUsage.packageName.equals(_currentNetworkUsageResult.packageName)) {
                        number_app = number_app + 1;
                        _currentNetworkUsageResult.wifiRxBytes = _currentNetworkUsage.wifiRxBytes + _currentNetworkUsageResult.wifiRxBytes;
                        _currentNetworkUsageResult.wifiTxBytes = _currentNetworkUsage.wifiTxBytes + _currentNetworkUsageResult.wifiTxBytes;
                        _currentNetworkUsageResult.mobileRxBytes = _currentNetworkUsage.mobileRxBytes + _currentNetworkUsageResult.mobileRxBytes;
                        _currentNetworkUsageResult.mobileTxBytes = _currentNetworkUsage.mobileTxBytes + _currentNetworkUsageResult.mobileTxBytes;
                    }
                }
                if (number_app == 0) {
                    list_result.add(_currentNetworkUsage);
                }
            }
            // Descending by received bytes, Wi-Fi plus mobile (each list holds one of them)
            Collections.sort(list_result, new Comparator<AppTrafficRecord>() {
                @Override
                public int compare(AppTrafficRecord obj1, AppTrafficRecord obj2) {
                    // Taking obj2's sum first reverses the order. With sums 7 and 3,
                    // compare(3-record, 7-record) is positive, so the 7 record comes first.
                    Long order1 = obj2.wifiRxBytes + obj2.mobileRxBytes;
                    Long order2 = obj1.wifiRxBytes + obj1.mobileRxBytes;
                    return order1.compareTo(order2);
                }
            });
        } catch (Exception error) {
        }
        return list_result;
    }

    /**
     * Sums mobile bytes for one uid over the time range. The do-while reads a bucket before
     * testing hasNextBucket, so the body runs at least once. rx and tx are copied into the result
     * only after the loop, so any exception returns zeros.
     */
    public static TrafficTotals getMobileDetailUsage(AppCompatActivity activity, long startTime, long endTime, int uid) {
        NetworkStats _networkStats;
        NetworkStatsManager _networkStatsManager = (NetworkStatsManager) activity.getApplicationContext().getSystemService(Context.NETWORK_STATS_SERVICE);
        TrafficTotals result = new TrafficTotals();
        long rx = 0;
        long tx = 0;
        try {
            _networkStats = _networkStatsManager.queryDetailsForUid(ConnectivityManager.TYPE_MOBILE, getSubscriberId(activity), startTime, endTime, uid);
            do {
                NetworkStats.Bucket bucket = new NetworkStats.Bucket();
                _networkStats.getNextBucket(bucket);
                rx = rx + bucket.getRxBytes();
                tx = tx + bucket.getTxBytes();
            } while (_networkStats.hasNextBucket());
            _networkStats.close();
            result.rxBytes = rx;
            result.txBytes = tx;
        } catch (Exception error) {
        }
        return result;
    }

    /**
     * Same as the mobile detail query but for Wi-Fi, with an empty subscriber string and the same
     * all-or-zero result on exceptions.
     */
    public static TrafficTotals getWifiDetailUsage(AppCompatActivity activity, long startTime, long endTime, int uid) {
        NetworkStats _networkStats;
        NetworkStatsManager _networkStatsManager = (NetworkStatsManager) activity.getApplicationContext().getSystemService(Context.NETWORK_STATS_SERVICE);
        TrafficTotals result = new TrafficTotals();
        long rx = 0;
        long tx = 0;
        try {
            _networkStats = _networkStatsManager.queryDetailsForUid(ConnectivityManager.TYPE_WIFI, "", startTime, endTime, uid);
            do {
                NetworkStats.Bucket bucket = new NetworkStats.Bucket();
                _networkStats.getNextBucket(bucket);
                rx = rx + bucket.getRxBytes();
                tx = tx + bucket.getTxBytes();
            } while (_networkStats.hasNextBucket());
            _networkStats.close();
            result.rxBytes = rx;
            result.txBytes = tx;
        } catch (Exception error) {
        }
        return result;
    }

    /**
     * Adds up every summary bucket for mobile, giving the total for all uids in the range. Only
     * RemoteException is caught; other exceptions reach the caller.
     */
    public static TrafficTotals getMobileSummary(Context context, long startTime, long endTime) {
        NetworkStats _networkStats;
        NetworkStatsManager _networkStatsManager = (NetworkStatsManager) context.getApplicationContext().getSystemService(Context.NETWORK_STATS_SERVICE);
        TrafficTotals result = new TrafficTotals();
        long rx = 0;
        long tx = 0;
        try {
            _networkStats = _networkStatsManager.querySummary(ConnectivityManager.TYPE_MOBILE, getSubscriberId(context), startTime, endTime);
            do {
                NetworkStats.Bucket bucket = new NetworkStats.Bucket();
                _networkStats.getNextBucket(bucket);
                rx = rx + bucket.getRxBytes();
                tx = tx + bucket.getTxBytes();
            } while (_networkStats.hasNextBucket());
            _networkStats.close();
            result.rxBytes = rx;
            result.txBytes = tx;
        } catch (RemoteException ignored) {
        }
        return result;
    }

    /**
     * Wi-Fi counterpart of getMobileSummary, with the same loop and the same catch of
     * RemoteException only.
     */
    public static TrafficTotals getWifiSummary(Context context, long startTime, long endTime) {
        NetworkStats _networkStats;
        NetworkStatsManager _networkStatsManager = (NetworkStatsManager) context.getApplicationContext().getSystemService(Context.NETWORK_STATS_SERVICE);
        TrafficTotals result = new TrafficTotals();
        long rx = 0;
        long tx = 0;
        try {
            _networkStats = _networkStatsManager.querySummary(ConnectivityManager.TYPE_WIFI, "", startTime, endTime);
            do {
                NetworkStats.Bucket bucket = new NetworkStats.Bucket();
                _networkStats.getNextBucket(bucket);
                rx = rx + bucket.getRxBytes();
                tx = tx + bucket.getTxBytes();
            } while (_networkStats.hasNextBucket());
            _networkStats.close();
            result.rxBytes = rx;
            result.txBytes = tx;
        } catch (RemoteException ignored) {
        }
        return result;
    }

    /**
     * Builds one record per mobile summary bucket whose uid resolves to a package with a non-empty
     * label, then merges and sorts them. The raw list holds AppTrafficRecord items.
     */
    public static ArrayList getMobileAppUsage(AppCompatActivity activity, long startTime, long endTime) {
        NetworkStats _networkStats;
        android.content.pm.PackageManager _packageManager = activity.getApplicationContext().getPackageManager();
        NetworkStatsManager _networkStatsManager = (NetworkStatsManager) activity.getApplicationContext().getSystemService(Context.NETWORK_STATS_SERVICE);
        ArrayList<AppTrafficRecord> list = new ArrayList<>();
        try {
            _networkStats = _networkStatsManager.querySummary(ConnectivityManager.TYPE_MOBILE, getSubscriberId(activity), startTime, endTime);
            do {
                NetworkStats.Bucket bucket = new NetworkStats.Bucket();
                _networkStats.getNextBucket(bucket);
                long tx = bucket.getTxBytes();
                long rx = bucket.getRxBytes();
                // A uid with no package yields null here. The lookup below then fails, the label
                // stays empty and the bucket is skipped.
                String packageName = _packageManager.getNameForUid(bucket.getUid());

                PackageManager packageManager = activity.getApplicationContext().getPackageManager();
                String appLabel = "";
                try {
                    ApplicationInfo applicationInfo = packageManager.getPackageInfo(packageName, 0).applicationInfo;
                    appLabel = String.valueOf(packageManager.getApplicationLabel(applicationInfo));
                } catch (Exception e) {
                }
                // A bucket is kept only when both the label lookup and the package name succeeded.
                if (appLabel.length() != 0 && packageName != null) {
                    AppTrafficRecord applicationData = new AppTrafficRecord();
                    applicationData.appLabel = appLabel;
                    applicationData.packageName = packageName;
                    // Wi-Fi fields are zero rather than null, so the Long sums in the merge and
                    // the sort do not unbox null.
                    applicationData.wifiRxBytes = 0L;
                    applicationData.wifiTxBytes = 0L;
                    applicationData.mobileRxBytes = rx;
                    applicationData.mobileTxBytes = tx;
                    list.add(applicationData);
                }
            } while (_networkStats.hasNextBucket());
            _networkStats.close();
        } catch (RemoteException ignored) {
        }
        // Several buckets can map to the same package, and the merge collapses them into one
        // record per package.
        return mergeAndSortByPackage(list);
    }

    /**
     * Wi-Fi version of getMobileAppUsage, with mobile fields zeroed and an empty subscriber
     * string.
     */
    public static ArrayList getWifiAppUsage(AppCompatActivity activity, long startTime, long endTime) {
        NetworkStats _networkStats;
        android.content.pm.PackageManager _packageManager = activity.getApplicationContext().getPackageManager();
        NetworkStatsManager _networkStatsManager = (NetworkStatsManager) activity.getApplicationContext().getSystemService(Context.NETWORK_STATS_SERVICE);
        ArrayList<AppTrafficRecord> list = new ArrayList<>();
        try {
            _networkStats = _networkStatsManager.querySummary(ConnectivityManager.TYPE_WIFI, "", startTime, endTime);
            do {
                NetworkStats.Bucket bucket = new NetworkStats.Bucket();
                _networkStats.getNextBucket(bucket);
                long tx = bucket.getTxBytes();
                long rx = bucket.getRxBytes();
                // As in the mobile version, an unresolvable uid leads to an empty label, and the
                // bucket is dropped.
                String packageName = _packageManager.getNameForUid(bucket.getUid());
                PackageManager packageManager = activity.getApplicationContext().getPackageManager();
                String appLabel = "";
                try {
                    ApplicationInfo applicationInfo = packageManager.getPackageInfo(packageName, 0).applicationInfo;
                    appLabel = String.valueOf(packageManager.getApplicationLabel(applicationInfo));
                } catch (Exception e) {
                }
                if (appLabel.length() != 0 && packageName != null) {
                    AppTrafficRecord applicationData = new AppTrafficRecord();
                    applicationData.appLabel = appLabel;
                    applicationData.packageName = packageName;
                    applicationData.wifiRxBytes = rx;
                    applicationData.wifiTxBytes = tx;
                    applicationData.mobileRxBytes = 0L;
                    applicationData.mobileTxBytes = 0L;
                    list.add(applicationData);
                }
            } while (_networkStats.hasNextBucket());
            _networkStats.close();
        } catch (RemoteException ignored) {
        }
        return mergeAndSortByPackage(list);
    }

    /**
     * digitGroups is the whole part of log base 1024. For example, 1536 gives
     * log10(1536)/log10(1024) ≈ 1.06, which becomes 1, so the result is 1536/1024 = "1.5 KB". Zero
     * or negative input returns "0" with no unit.
     */
    public static String formatBytes(long bytes) {
        if (bytes <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(bytes) / Math.log10(1024));
        return new DecimalFormat("#,##0.##").format(bytes / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Divides by 1024², so 524288 bytes gives 0.5. Zero or negative input returns 0.
     */
    public static Float toMegabytes(long bytes) {
        if (bytes <= 0) return 0f;
        return (float) (bytes / Math.pow(1024, 2));
    }

    /**
     * Weekday and month abbreviations, the day of the month and a four-digit year, in the default
     * locale and time zone.
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("EEE, MMM d, yyyy").format(date);
    }

    /**
     * Sets the time to 23:59:59.000 local time. Milliseconds are zeroed, so the final 999 ms of
     * the day fall outside the bound.
     */
    public static long endOfDay(Date date) {
        var calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        return calendar.getTime().getTime();
    }

    /**
     * Midnight at the start of the same local day, as epoch milliseconds.
     */
    public static long startOfDay(Date date) {
        var calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        return calendar.getTime().getTime();
    }

    /**
     * Returns the SIM subscriber id only below Android 10 (Q). On Q and later, or if the telephony
     * call throws, it returns null, and that null is what mobile queries pass on.
     */
    @SuppressLint("MissingPermission")
    public static String getSubscriberId(Context context) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                return telephonyManager.getSubscriberId();
            }
        } catch (Exception error) {
        }
        return null;
    }

    /**
     * Shows the loading layout at once in a dialog that Back or outside taps cannot close, so the
     * caller must dismiss the returned dialog itself.
     */
    public static AlertDialog showLoadingDialog(AppCompatActivity activity) {
        android.app.AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        android.view.View dialogView = inflater.inflate(R.layout.popup_loadding, null);
        builder.setView(dialogView);
        builder.create();
        AlertDialog dialog = builder.show();
        // The window exists only after show(), which is why the transparent background is set here
        // rather than on the builder.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        return dialog;
    }
}
