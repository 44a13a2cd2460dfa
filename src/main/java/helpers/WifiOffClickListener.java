package helpers;

import android.app.TimePickerDialog;
import android.view.View;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.Ac_setting_wifi;

/**
 * Opens a 24-hour picker at the saved off time (this screen's default 8:00) and stores the pick as "H:mm".
 */
public final class WifiOffClickListener implements View.OnClickListener {
    public final Ac_setting_wifi activity;

    public WifiOffClickListener(Ac_setting_wifi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty saved value falls back to 8:00. A saved value without ":" or with non-numeric
        // parts makes the split or parse below throw.
        String saved = !activity.getPref(activity.timeOffKey).isEmpty() ? activity.getPref(activity.timeOffKey) : "8:00";
        String[] time = saved.split(":");
        activity.offHour = Integer.valueOf(time[0]);
        activity.offMinute = Integer.valueOf(time[1]);
        TimePickerDialog picker = new TimePickerDialog(activity, (view, hour, minute) -> {
            // Minutes are zero-padded and hours are not: 7:05 saves "7:05" and 14:30 saves
            // "14:30".
            String value = hour + ":" + (minute < 10 ? "0" : "") + minute;
            activity.timeOffText.setText(value);
            activity.savePref(activity.timeOffKey, value);
        }, activity.offHour, activity.offMinute, true);
        picker.setTitle("Select Time");
        picker.show();
    }
}
