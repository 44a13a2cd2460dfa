/*
 * Opens the app list for a tapped week row. It parses the record's start and end time strings to
 * longs and passes them with TYPE 1.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.networkusage.UsageRecord;

public final class WeeklyItemClickListener implements AdapterView.OnItemClickListener {
    public final Sortby_Weekly.LoadWeekDataTask task;

    public WeeklyItemClickListener(Sortby_Weekly.LoadWeekDataTask task) {
        this.task = task;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position indexes weekUsage directly, so that list must match the adapter's row
        // order.
        UsageRecord usageRecord = task.outer.weekUsage.get(position);

        String startTime = usageRecord.startTime;

        String endTime = usageRecord.endTime;

        // Either parse throws NumberFormatException on a null or non-numeric time string.
        long l_datestart = Long.parseLong(startTime);
        long l_dateend = Long.parseLong(endTime);

        Intent intent = new Intent(this.task.outer.getApplicationContext(), Sortby_ListApplication.class);
        intent.putExtra("TYPE", 1);
        intent.putExtra("l_datestart", l_datestart);
        intent.putExtra("l_dateend", l_dateend);
        this.task.outer.startActivity(intent);

    }
}
