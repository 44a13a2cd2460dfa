package helpers;

import android.view.View;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.Ac_setting_wifi;

/**
 * The pulsing Wi-Fi image: refreshes the connection details at once.
 */
public final class RefreshWifiInfoClickListener implements View.OnClickListener {
    public final Ac_setting_wifi activity;

    public RefreshWifiInfoClickListener(Ac_setting_wifi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tapped view is ignored. Any view given this listener triggers the same refresh.
        activity.updateWifiInfo();
    }
}
