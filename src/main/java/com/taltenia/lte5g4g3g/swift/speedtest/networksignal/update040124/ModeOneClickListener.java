/*
 * Switches the app list to data mode 1, showing the wifi check icon and hiding the mobile one,
 * then reloads the list.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import android.view.View;

public final class ModeOneClickListener implements View.OnClickListener {
    public final Sortby_ListApplication activity;

    public ModeOneClickListener(Sortby_ListApplication act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View view) {
        // Tapping the mode that is already selected does nothing, so no extra load task is
        // started.
        if (this.activity.dataMode != 1) {
            this.activity.wifiCheckIcon.setVisibility(View.VISIBLE);
            this.activity.mobileCheckIcon.setVisibility(View.INVISIBLE);
            this.activity.dataMode = 1;
            this.activity.new LoadAppsTask().execute();
        }

    }
}
