/*
 * Opens L_AppUsageByday for a tapped day row, passing that row's start and end millis as
 * l_datestart and l_dateend, with TYPE fixed at 1.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.networkusage.UsageRecord;

public class DayItemClickListener implements AdapterView.OnItemClickListener {

    public final SortbyDay.DayLoadTask owner;

    public DayItemClickListener(SortbyDay.DayLoadTask owner){
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {

        // The row position indexes the owning activity's usageRecords, so that list must hold the
        // rows in the same order the list adapter shows them.
        UsageRecord item = owner.outer.usageRecords.get(position);
        // startTime and endTime hold epoch millis written as strings, so a non-numeric value would
        // throw NumberFormatException here.
        long start=Long.parseLong(item.startTime);
        long end=Long.parseLong(item.endTime);

        Intent it = new Intent(owner.outer.getApplicationContext(),L_AppUsageByday.class);
        it.putExtra("TYPE",1);
        it.putExtra("l_datestart",start);
        it.putExtra("l_dateend",end);
        owner.outer.startActivity(it);

    }

}
