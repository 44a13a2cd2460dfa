package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.view.View;

import app.util.AppInitializer;

/**
 * Starts a speed test when the user taps the start button.
 */
public final class StartTestListener implements View.OnClickListener {

    public final SpeedTest speedTest;

    public StartTestListener(SpeedTest speedTest) {
        this.speedTest = speedTest;
    }

    @Override
    public void onClick(View v) {
        // Disables the button first so repeated taps cannot start parallel tests.
        speedTest.startButton.setEnabled(false);
        speedTest.resetViews();

        if (AppInitializer.isOnline(speedTest.getApplicationContext())) {
            speedTest.new PingProgressTask().execute();
        } else {
            // When offline, the button is enabled again so a new attempt can be made.
            speedTest.startButton.setEnabled(true);
        }
    }
}
