/*
 * Switches the owning app-usage screen to mobile data (usageMode 0): it swaps the check icons and
 * starts a fresh AppUsageLoadTask, and does nothing when mobile is already selected.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import android.view.View;

public class MobileModeClickListener implements View.OnClickListener {

    public final L_AppUsageByday owner;

    public MobileModeClickListener(L_AppUsageByday owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if(owner.usageMode != 0) {
            owner.wifiIcon.setVisibility(View.INVISIBLE);
            owner.mobileIcon.setVisibility(View.VISIBLE);
            owner.usageMode = 0;
            (owner.new AppUsageLoadTask()).execute();
        }
    }
}
