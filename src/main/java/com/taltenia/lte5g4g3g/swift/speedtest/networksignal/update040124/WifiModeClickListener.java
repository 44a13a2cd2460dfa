/*
 * Switches the owning app-usage screen to Wi-Fi data (usageMode 1), swapping the check icons and
 * starting a new AppUsageLoadTask; a tap while Wi-Fi is already selected does nothing.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import android.view.View;

public class WifiModeClickListener implements View.OnClickListener {

    public final L_AppUsageByday owner;

    public WifiModeClickListener(L_AppUsageByday owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if(owner.usageMode != 1) {
            owner.wifiIcon.setVisibility(View.VISIBLE);
            owner.mobileIcon.setVisibility(View.INVISIBLE);
            owner.usageMode = 1;
            (owner.new AppUsageLoadTask()).execute();
        }
    }
}
