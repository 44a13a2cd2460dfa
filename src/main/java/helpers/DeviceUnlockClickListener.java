package helpers;

import android.view.View;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.Ac_setting_wifi;

/**
 * Tapping the unlock row flips its check box and saves "1" or "0".
 */
public final class DeviceUnlockClickListener implements View.OnClickListener {
    public final Ac_setting_wifi activity;

    public DeviceUnlockClickListener(Ac_setting_wifi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The new state is taken from the box itself, so the saved "1" or "0" always matches what
        // is shown.
        boolean checked = !activity.unlockCheckBox.isChecked();
        activity.unlockCheckBox.setChecked(checked);
        activity.savePref(activity.unlockKey, checked ? "1" : "0");
    }
}
