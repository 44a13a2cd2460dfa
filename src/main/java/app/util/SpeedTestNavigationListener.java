package app.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.AdHelper;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.MainActivity;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.SpeedTest;

/**
 * Returns to MainActivity, with the interstitial ad shown before the start.
 */
public final class SpeedTestNavigationListener implements View.OnClickListener {
    public final SpeedTest test;

    // Constructor to initialize the test
    public SpeedTestNavigationListener(SpeedTest test) {
        this.test = test;
    }

    @Override
    public final void onClick(View v) {
        Context context = test;
        Intent mainActivityIntent = new Intent(context.getApplicationContext(), MainActivity.class);
        AdHelper.showInterstitialThenStart(test, mainActivityIntent);
    }
}
