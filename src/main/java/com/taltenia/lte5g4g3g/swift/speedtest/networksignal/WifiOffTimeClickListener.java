/*
 * Click handler for SettingMore's wifi-off row. It reloads the saved off time, defaulting to
 * "23:00", stores the parsed hour and minute in offHour and offMinute, and opens a time picker
 * seeded with them. The picker's WifiOffTimeSetListener saves the choice.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

public final class WifiOffTimeClickListener implements View.OnClickListener {

    public final SettingMore settingMore;

    public WifiOffTimeClickListener(SettingMore settingMore) {
        this.settingMore = settingMore;
    }

    @Override
    public void onClick(View v) {

        String savedWifioffTime;
        if (!settingMore.readPref(settingMore.timeOffKey).isEmpty()) {
            savedWifioffTime = settingMore.readPref(settingMore.timeOffKey);
        } else {
            savedWifioffTime = "23:00";
        }

        String[] time = savedWifioffTime.split(":");
        settingMore.offHour = Integer.valueOf(time[0]);
        settingMore.offMinute = Integer.valueOf(time[1]);

        Calendar c = Calendar.getInstance();

        // The final true gives a 24-hour picker, matching the 0 to 23 hours that are saved and
        // compared.
        TimePickerDialog mTimePicker = new TimePickerDialog(settingMore, new WifiOffTimeSetListener(this), this.settingMore.offHour, this.settingMore.offMinute, true);
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();
    }
}
