/*
 * Opens the app list for a tapped month row. The record's start and end times are stored as
 * numeric strings. They are parsed to longs and passed as the l_datestart and l_dateend extras,
 * with TYPE 0.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.networkusage.UsageRecord;

public final class MonthItemClickListener implements AdapterView.OnItemClickListener {
    public final SortbyMonth.MonthLoadTask task;

    public MonthItemClickListener(SortbyMonth.MonthLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        UsageRecord usageRecord = task.outer.usageRecords.get(position);

        String startTime = usageRecord.startTime;
        // 2 parse cai nay
        String endTime = usageRecord.endTime;

        // Long.parseLong throws NumberFormatException if either time string is null or not a whole
        // number, which ends the click handler.
        long l_datestart = Long.parseLong(startTime);
        long l_dateend = Long.parseLong(endTime);

        Intent intent = new Intent(this.task.outer.getApplicationContext(), Sortby_ListApplication.class);
        // This listener sends TYPE 0, while the weekly and yearly listeners send 1 and 2 with the
        // same date extras.
        intent.putExtra("TYPE", 0);
        intent.putExtra("l_datestart",l_datestart);
        intent.putExtra("l_dateend",l_dateend);
        this.task.outer.startActivity(intent);

    }
}
