package app.util;

import android.view.View;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.Hotspot;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

/**
 * Stops the hotspot, then shows Start again.
 */
public final class HotspotStopListener implements View.OnClickListener {
    public final Hotspot hotspot;
    public final WifiManagerHolder holder;

    public HotspotStopListener(Hotspot hotspot, WifiManagerHolder holder) {
        this.hotspot = hotspot;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            // stopSoftAp is looked up with no parameters. A failure is only logged.
            holder.wifiManager.getClass().getMethod("stopSoftAp").invoke(holder.wifiManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The buttons swap back even when stopping failed.
        hotspot.findViewById(R.id.button1).setVisibility(View.GONE);
        hotspot.startButton.setVisibility(View.VISIBLE);
    }
}
