/*
 * Click handler for SettingMore's wifi-on row. It reloads the saved on time, defaulting to "6:00",
 * stores the parsed hour and minute in onHour and onMinute, and opens a time picker seeded with
 * them. The picker's WifiOnTimeSetListener saves the choice.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

public final class WifiOnTimeClickListener implements View.OnClickListener {

    public final SettingMore settingMore;

    public WifiOnTimeClickListener(SettingMore settingMore) {
        this.settingMore = settingMore;
    }

    @Override
    public void onClick(View v) {
        String savedWifiTime;
        if (!this.settingMore.readPref(this.settingMore.timeOnKey).isEmpty()) {
            savedWifiTime = this.settingMore.readPref(this.settingMore.timeOnKey);
        } else {
            savedWifiTime = "6:00";
        }
        String[] time = savedWifiTime.split(":");
        this.settingMore.onHour = Integer.valueOf(time[0]);
        this.settingMore.onMinute = Integer.valueOf(time[1]);
        Calendar c = Calendar.getInstance();
        // The final true gives a 24-hour picker, matching the 0 to 23 hours that are saved and
        // compared.
        TimePickerDialog mTimePicker = new TimePickerDialog(settingMore, new WifiOnTimeSetListener(this), this.settingMore.onHour, this.settingMore.onMinute, true);
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();
    }
}
