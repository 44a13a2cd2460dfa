/*
 * Handles a tap on a row of the per-app usage list. It looks up the tapped AppTrafficRecord in the
 * owning activity's appUsageItems by row position. It then opens N_AppDataUsageByDate with the
 * app's label and package, plus the screen's usage type and start and end dates.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.networkusage.AppTrafficRecord;

public class AppItemClickListener implements  AdapterView.OnItemClickListener{

    public final L_AppUsageByday.AppUsageLoadTask owner;

    public AppItemClickListener(L_AppUsageByday.AppUsageLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The row position indexes appUsageItems directly, so that list must hold the rows in the
        // order and number the adapter shows; otherwise get throws IndexOutOfBoundsException.
        AppTrafficRecord item = owner.outer.appUsageItems.get(position);
        String appName = item.appLabel;
        String appPackage = item.packageName;
        long wifiRX = item.wifiRxBytes;
        long wifiTX = item.wifiTxBytes;
        long wifiTotal = wifiRX + wifiTX;
        long mobileRX = item.mobileRxBytes;
        long mobileTX = item.mobileTxBytes;
        // get details

        Intent it = new Intent(owner.outer.getApplicationContext(), N_AppDataUsageByDate.class);
        it.putExtra("TYPE",owner.outer.usageType);
        it.putExtra("appName",appName);
        it.putExtra("appPackage",appPackage);
        it.putExtra("l_datestart",owner.outer.startDate);
        it.putExtra("l_dateend",owner.outer.endDate);
        owner.outer.startActivity(it);

    }

}
