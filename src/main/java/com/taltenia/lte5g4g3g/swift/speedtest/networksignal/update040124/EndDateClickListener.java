/*
 * Opens a date picker for the end of the custom range in Customdate_select, seeded from the
 * Calendar it shares with EndDateSetListener, which receives the chosen date.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

public final class EndDateClickListener
 implements View.OnClickListener
{

	public final Customdate_select owner;
	public final Calendar calendar;
	public final TextView dateView;

	public EndDateClickListener(Customdate_select customdate_select,Calendar calendar1,TextView endDateView)
	{
		owner = customdate_select;
		calendar=calendar1;
		dateView=endDateView;
	}

	@Override
	public void onClick(View view)
	{
		// Reading the shared Calendar makes the dialog open on today at first and on the last
		// picked end date after that; MONTH is zero-based, as DatePickerDialog expects.
		int year = calendar.get( Calendar.YEAR );
		int month = calendar.get( Calendar.MONTH );
		int day = calendar.get( Calendar.DAY_OF_MONTH );
       		// Passes itself so the set listener can reach the Calendar, the label and the owning
       		// activity.
       		DatePickerDialog dp=new DatePickerDialog(owner, new EndDateSetListener(this), year, month, day);
        	dp.setTitle("Select date");
        	dp.show();
	}
}
