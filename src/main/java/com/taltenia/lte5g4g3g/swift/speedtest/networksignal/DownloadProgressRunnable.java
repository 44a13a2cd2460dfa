/*
 * Applies one download progress report on the UI thread. It adds the raw transfer rate to the
 * activity's download samples, which DownloadCallback later averages, shows the current rate and
 * moves the arc up by one step.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.util.Log;

public final class DownloadProgressRunnable implements Runnable {

    public final DownloadCallback callback;
    public final fr.bmartel.speedtest.SpeedTestReport speedInfo;

    public DownloadProgressRunnable(DownloadCallback callback, fr.bmartel.speedtest.SpeedTestReport speedInfo) {
        this.callback = callback;
        this.speedInfo = speedInfo;
    }

    @Override
    public void run() {
        float downloadSpeedBytes = Float.valueOf(speedInfo.getTransferRateOctet() + "");
        try {
            // Example: a rate of 1,310,720 divided by 131072 gives 10, shown as 10.00.
            float downloadSpeedMbps = downloadSpeedBytes / 131072f;

            callback.downloadTask.outer.downloadSamples.add(Float.valueOf(speedInfo.getTransferRateOctet() + ""));
            callback.downloadTask.outer.downloadText.setText(String.format("%.2f",
                                                                           downloadSpeedMbps) +
                                                             "");
            // The arc continues from 75, where the upload phase leaves currentProgress, and rises
            // one step per report. It stops at 98, so only completion or error sets it to 100.
            if (callback.downloadTask.outer.currentProgress < 98) {
                callback.downloadTask.outer.currentProgress++;
                callback.downloadTask.outer.speedArc.setCurrentValues(Float.valueOf(callback.downloadTask.outer.currentProgress +
                                                                                    ""));
            }
        } catch (Exception e) {
            Log.v("speedtest", "Mobile download er : " + e.toString());
        }
    }
}
