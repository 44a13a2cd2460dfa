/*
 * Switches the app list to data mode 0, showing the mobile check icon and hiding the wifi one,
 * then reloads the list.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import android.view.View;

public final class ModeZeroClickListener implements View.OnClickListener {
    public final Sortby_ListApplication activity;

    public ModeZeroClickListener(Sortby_ListApplication act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View view) {
        // The guard skips the reload when mode 0 is already active, so repeated taps start no
        // extra task.
        if (this.activity.dataMode != 0) {
            this.activity.wifiCheckIcon.setVisibility(View.INVISIBLE);
            this.activity.mobileCheckIcon.setVisibility(View.VISIBLE);
            this.activity.dataMode = 0;
            (this.activity.new LoadAppsTask()).execute();
        }

    }
}
