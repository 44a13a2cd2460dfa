package helpers;

import android.view.View;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.Ac_setting_wifi;

/**
 * Tapping the screen-off row flips its check box and saves "1" or "0".
 */
public final class ScreenOffClickListener implements View.OnClickListener {
    public final Ac_setting_wifi activity;

    public ScreenOffClickListener(Ac_setting_wifi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The value is saved as the string "1" or "0", not a boolean. Code reading screenOffKey
        // must compare against those strings.
        boolean checked = !activity.screenOffCheckBox.isChecked();
        activity.screenOffCheckBox.setChecked(checked);
        activity.savePref(activity.screenOffKey, checked ? "1" : "0");
    }
}
