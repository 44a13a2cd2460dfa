/*
 * Receives the start date chosen in the picker, writes it into the shared Calendar, updates the
 * start-date label and stores the start of that day in Customdate_select.startDate.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;

import java.util.Calendar;

import app.networkusage.NetworkUsageUtils;

public final class StartDateSetListener
 implements DatePickerDialog.OnDateSetListener
{
    public final StartDateClickListener clickListener;
    public StartDateSetListener(StartDateClickListener listener)
    {
        clickListener = listener;
    }
    @Override
    public void onDateSet(DatePicker view,int year, int month, int day)
    {
        Log.e( "Date Selected", "Month: "+ month + " Day: " + day+ " Year: " + year );
        // The picker's month is zero-based like Calendar.MONTH, so it is stored unchanged.
        clickListener.calendar.set( Calendar.YEAR, year );
        clickListener.calendar.set( Calendar.MONTH, month );
        clickListener.calendar.set( Calendar.DAY_OF_MONTH, day );
        clickListener.dateView.setText( NetworkUsageUtils.formatDate(clickListener.calendar.getTime()) );
        // startOfDay here, paired with endOfDay for the end bound, lets both bounds name the same
        // day and still pass the order check in Customdate_select.
        clickListener.owner.startDate = NetworkUsageUtils.startOfDay(clickListener.calendar.getTime());
    }

}
