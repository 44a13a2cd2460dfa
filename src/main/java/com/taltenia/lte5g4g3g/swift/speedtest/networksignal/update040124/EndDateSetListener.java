/*
 * Receives the end date chosen in the picker, writes it into the shared Calendar, updates the
 * end-date label and stores the end of that day in Customdate_select.endDate.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;

import java.util.Calendar;

import app.networkusage.NetworkUsageUtils;

public final class EndDateSetListener
 implements DatePickerDialog.OnDateSetListener {
	public final EndDateClickListener clickListener;

	public EndDateSetListener(EndDateClickListener listener) {
		clickListener = listener;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		Log.e("Date Selected", "Month: " + month + " Day: " + day + " Year: " + year);
		// The picker's month is zero-based like Calendar.MONTH, so it is stored unchanged.
		clickListener.calendar.set(Calendar.YEAR, year);
		clickListener.calendar.set(Calendar.MONTH, month);
		clickListener.calendar.set(Calendar.DAY_OF_MONTH, day);
		clickListener.dateView.setText(NetworkUsageUtils.formatDate(clickListener.calendar.getTime()));
		// endOfDay here, paired with startOfDay for the start bound, lets both bounds name the
		// same day and still pass the order check.
		clickListener.owner.endDate = NetworkUsageUtils.endOfDay(clickListener.calendar.getTime());
	}
}
