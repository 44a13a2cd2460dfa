/*
 * Applies one upload progress report on the UI thread. Readings that pass the filter below are
 * saved in uploadSamples for the final average and shown, and each report moves the arc up by one
 * step.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.util.Log;

public final class UploadProgressRunnable implements Runnable {

    public final UploadCallback callback;
    public final fr.bmartel.speedtest.SpeedTestReport speedInfo;

    public UploadProgressRunnable(UploadCallback callback, fr.bmartel.speedtest.SpeedTestReport speedInfo) {
        this.callback = callback;
        this.speedInfo = speedInfo;
    }

    @Override
    public void run() {
        float uploadSpeedBytes = Float.valueOf(speedInfo.getTransferRateOctet() + "");
        // Example: a rate of 1,310,720 gives 10.00, while a rate of 13,107,200 gives 100 and is
        // dropped.
        float uploadSpeedMbps = uploadSpeedBytes / 131072f;

        try {
            // Readings of 100 Mbps or more, and readings of 0, are not recorded or shown, but they
            // still advance the arc.
            if (uploadSpeedMbps < 100) {
                if (uploadSpeedBytes != 0) {
                    callback.uploadTask.outer.uploadSamples.add(Float.valueOf(speedInfo.getTransferRateOctet() + ""));
                    callback.uploadTask.outer.uploadText.setText(String.format("%.2f",
                                                                               uploadSpeedMbps) +
                                                                 "");
                }
            }

            // The arc rises one step per report and stops at 75, the hand-over point;
            // UploadCallback then sets currentProgress to 75 whatever it reached.
            if (callback.uploadTask.outer.currentProgress < 75) {
                callback.uploadTask.outer.currentProgress++;
                callback.uploadTask.outer.speedArc.setCurrentValues(Float.valueOf(callback.uploadTask.outer.currentProgress +
                                                                                  ""));
            }
        } catch (Exception e) {
            Log.v("speedtest", "Mobile upload er : " + e.toString());
        }
    }
}
