/*
 * Receives the picked wifi-on time and writes it to SettingMore's on-time text and saved
 * preference.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import text.StringConcat;

public final class WifiOnTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final WifiOnTimeClickListener clickListener;

    public WifiOnTimeSetListener(WifiOnTimeClickListener wifiOnTimeClickListener) {
        this.clickListener = wifiOnTimeClickListener;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {

        // Minutes under 10 take the "0" branch so that minutes have two digits; for example, hour
        // 6 and minute 5 give "6:05". The hour stays unpadded.
        String fmin = StringConcat.concat("", minute);
        if (minute < 10) {
            fmin = StringConcat.concat("0", minute);
        }

        this.clickListener.settingMore.timeOnText.setText(hour + ":" + fmin);
        // applyScheduledWifi reads this saved value on its next tick.
        String value = String.valueOf(hour) + ":" + fmin;
        this.clickListener.settingMore.savePref(this.clickListener.settingMore.timeOnKey, value);

    }
}
