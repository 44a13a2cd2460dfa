package app.util;

import android.net.wifi.WifiConfiguration;
import android.view.View;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.Hotspot;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

/**
 * Starts the hotspot with the entered SSID and password (Wi-Fi goes off first), then shows Stop.
 */
public final class HotspotStartListener implements View.OnClickListener {
    public final Hotspot hotspot;
    public final WifiManagerHolder holder;

    public HotspotStartListener(Hotspot hotspot, WifiManagerHolder holder) {
        this.hotspot = hotspot;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        WifiConfiguration config = new WifiConfiguration();
        // SSID and password are taken as entered, with no length or empty check.
        config.SSID = hotspot.ssidInput.getText().toString();
        config.preSharedKey = hotspot.passwordInput.getText().toString();
        // Station Wi-Fi is switched off before the access point is configured and started.
        holder.wifiManager.setWifiEnabled(false);
        try {
            // The access-point calls are hidden framework API, so they are reached by reflection.
            holder.wifiManager.getClass().getMethod("setWifiApConfiguration", WifiConfiguration.class)
                    .invoke(holder.wifiManager, config);
            // startSoftAp gets the same config that was just stored by setWifiApConfiguration.
            holder.wifiManager.getClass().getMethod("startSoftAp", WifiConfiguration.class)
                    .invoke(holder.wifiManager, config);
        } catch (Exception e) {
            // A failed reflective call is only logged, and the button swap below still runs.
            e.printStackTrace();
        }
        // Start is hidden and button1 (Stop) is shown. HotspotStopListener reverses this.
        hotspot.startButton.setVisibility(View.GONE);
        hotspot.findViewById(R.id.button1).setVisibility(View.VISIBLE);
    }
}
