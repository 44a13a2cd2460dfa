package helpers;

import android.app.TimePickerDialog;
import android.view.View;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.Ac_setting_wifi;

/**
 * Opens a 24-hour picker at the saved on time (default 6:00) and stores the pick as "H:mm".
 */
public final class WifiOnClickListener implements View.OnClickListener {
    public final Ac_setting_wifi activity;

    public WifiOnClickListener(Ac_setting_wifi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty saved value falls back to 6:00. Any other saved value must be "H:mm", or the
        // parse below throws.
        String saved = !activity.getPref(activity.timeOnKey).isEmpty() ? activity.getPref(activity.timeOnKey) : "6:00";
        String[] time = saved.split(":");
        activity.onHour = Integer.valueOf(time[0]);
        activity.onMinute = Integer.valueOf(time[1]);
        TimePickerDialog picker = new TimePickerDialog(activity, (view, hour, minute) -> {
            // Only minutes are padded: picking 9:05 saves "9:05", and 18:30 saves "18:30".
            String value = hour + ":" + (minute < 10 ? "0" : "") + minute;
            activity.timeOnText.setText(value);
            activity.savePref(activity.timeOnKey, value);
        }, activity.onHour, activity.onMinute, true);
        picker.setTitle("Select Time");
        picker.show();
    }
}
