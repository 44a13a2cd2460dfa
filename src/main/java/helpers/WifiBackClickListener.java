package helpers;

import android.content.Intent;
import android.view.View;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.Ac_setting_wifi;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.MainActivity;

/**
 * Back button of the Wi-Fi settings screen: opens the home screen.
 */
public final class WifiBackClickListener implements View.OnClickListener {
    public final Ac_setting_wifi activity;

    public WifiBackClickListener(Ac_setting_wifi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This screen is not finished here. A plain intent for MainActivity is started, with no
        // flags.
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
