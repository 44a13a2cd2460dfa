/*
 * Opens the per-app usage screen when a row in the app usage list is tapped. It reads the tapped
 * record from the outer activity's list. It then forwards the app's label and package, together
 * with the activity's type and date range, so the detail screen covers the same period.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.networkusage.AppTrafficRecord;

public final class AppUsageItemClickListener implements AdapterView.OnItemClickListener {
    public final Sortby_ListApplication.LoadAppsTask task;

    public AppUsageItemClickListener(Sortby_ListApplication.LoadAppsTask task) {
        this.task = task;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // The position indexes appUsageList directly, so that list must be in the same order as
        // the adapter's rows.
        AppTrafficRecord record = this.task.outer.appUsageList.get(position);
        String name = record.appLabel;
        String packageName = record.packageName;

        Intent intent = new Intent(this.task.outer.getApplicationContext(), Sortby_AppUsageByTime.class);

        intent.putExtra("TYPE", this.task.outer.type);
        intent.putExtra("appName", name);
        intent.putExtra("appPackage", packageName);
        intent.putExtra("l_datestart", this.task.outer.startDate);
        intent.putExtra("l_dateend", this.task.outer.endDate);

        this.task.outer.startActivity(intent);

    }
}
