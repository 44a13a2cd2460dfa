/*
 * Holds a context and the WifiManager obtained from it as the Wi-Fi system service when the object
 * is constructed.
 */
package app.util;

import android.content.Context;
import android.net.wifi.WifiManager;

public final class WifiManagerHolder {
    public WifiManager wifiManager;
    public final Context context;

    public WifiManagerHolder(Context context) {
        this.context = context;
        this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }
}
