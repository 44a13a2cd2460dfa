/*
 * Receives the picked wifi-off time and writes it to SettingMore's off-time text and saved
 * preference.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import text.StringConcat;

public final class WifiOffTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final WifiOffTimeClickListener clickListener;

    public WifiOffTimeSetListener(WifiOffTimeClickListener wifiOffTimeClickListener) {
        this.clickListener = wifiOffTimeClickListener;
    }


    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // Minutes under 10 take the "0" branch so that minutes always have two digits; for
        // example, hour 23 and minute 5 give "23:05". Hours stay unpadded, in the "H:mm" form that
        // readers split on ':'.
        String fmin = StringConcat.concat("", minute);
        if (minute < 10) {
            fmin = StringConcat.concat("0", minute);
        }
        this.clickListener.settingMore.timeOffText.setText(hour + ":" + fmin);
        this.clickListener.settingMore.savePref(this.clickListener.settingMore.timeOffKey, String.valueOf(hour) + ":" + fmin);
    }
}
