package app.util;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.Hotspot;

/**
 * The hotspot boost: holds a high-performance Wi-Fi lock while it is on.
 */
public final class BoostController {
    /**
     * There is one lock for the process. It is created on the first enable and kept after release
     * for reuse.
     */
    public static WifiManager.WifiLock lock;

    public static void enable(Hotspot hotspot) {
        if (lock == null) {
            WifiManager wifi = (WifiManager) hotspot.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            lock = wifi.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "boost");
            // Without reference counting, one release() undoes any number of acquire() calls, so
            // repeated enables need only one disable.
            lock.setReferenceCounted(false);
        }
        lock.acquire();
    }

    /**
     * Does nothing if enable was never called.
     */
    public static void disable(Hotspot hotspot) {
        if (lock != null) {
            lock.release();
        }
    }
}
