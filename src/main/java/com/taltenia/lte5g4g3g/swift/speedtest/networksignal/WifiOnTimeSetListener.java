package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Stores the time picked in the dialog as the wifi-on time.
 */
public final class WifiOnTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final WifiOnTimeClickListener clickListener;

    public WifiOnTimeSetListener(WifiOnTimeClickListener wifiOnTimeClickListener) {
        this.clickListener = wifiOnTimeClickListener;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {

        String fmin = d1.a_2.a("", minute);
        // Pads minutes to two digits, for example 5 becomes "05". The hour stays unpadded,
        // matching the parser's split on ":".
        if (minute < 10) {
            fmin = d1.a_2.a("0", minute);
        }

        this.clickListener.settingMore.timeOnText.setText(hour + ":" + fmin);
        String value = String.valueOf(hour) + ":" + fmin;
        this.clickListener.settingMore.savePref(this.clickListener.settingMore.timeOnKey, value);

    }
}
