/*
 * Click handler on the speed-test screen that goes to the main activity. It hands the launch to
 * AdHelper.showInterstitialThenStart, passing the speed-test activity and an explicit intent built
 * from its application context.
 */
package app.util;

import android.content.Intent;
import android.view.View;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.AdHelper;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.MainActivity;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.SpeedTest;

public final class SpeedTestNavigationListener implements View.OnClickListener {
    public final SpeedTest test;

    public SpeedTestNavigationListener(SpeedTest test) {
        this.test = test;
    }

    @Override
    public final void onClick(View v) {
        AdHelper.showInterstitialThenStart(test, new Intent(test.getApplicationContext(), MainActivity.class));
    }
}
