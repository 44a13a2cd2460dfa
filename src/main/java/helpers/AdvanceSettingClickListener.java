package helpers;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.Ac_setting_wifi;

/**
 * The advanced row: opens the system Wi-Fi settings.
 */
public final class AdvanceSettingClickListener implements View.OnClickListener {
    public final Ac_setting_wifi activity;

    public AdvanceSettingClickListener(Ac_setting_wifi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the system screen only. Nothing is read back on return.
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
