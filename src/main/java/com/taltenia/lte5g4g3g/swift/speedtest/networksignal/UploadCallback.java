/*
 * Upload-phase listener for the speed test library that moves each event onto the activity's UI
 * thread. Progress reports go to UploadProgressRunnable and an error goes to UploadFinishRunnable.
 * Completion is handled inline with the same steps as that error path: it averages the collected
 * samples, shows the figure, then hands over to the download phase.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.util.Log;
import android.view.View;

/**
 * Receives upload results. The final result starts the second phase by launching
 * MobileDownloadTask.
 */
public final class UploadCallback implements fr.bmartel.speedtest.inter.ISpeedTestListener {

    public final SpeedTest.MobileUploadTask uploadTask;

    public UploadCallback(SpeedTest.MobileUploadTask uploadTask) {
        this.uploadTask = uploadTask;
    }

    @Override
    public void onError() {
        try {
            // Even after an error the finish steps run, so the download phase still starts.
            uploadTask.outer.runOnUiThread(new UploadFinishRunnable(this));
        } catch (Exception e) {
            Log.v("speedtest", "Mobile upload er : " + e.toString());
        }
    }

    @Override
    public void onCompletion(fr.bmartel.speedtest.SpeedTestReport speedInfo) {
        uploadTask.outer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    float uploadTotal = 0;
                    for (int i = 0; i < uploadTask.outer.uploadSamples.size(); i++) {
                        uploadTotal = uploadTotal + uploadTask.outer.uploadSamples.get(i);
                    }
                    // An empty sample list leaves the average at 0.
                    if (uploadTask.outer.uploadSamples.size() > 0) {
                        // Example: samples of 1,000,000 and 1,621,440 sum to 2,621,440, the
                        // average is 1,310,720, and dividing by 131072 gives 10.00.
                        uploadTotal = uploadTotal / uploadTask.outer.uploadSamples.size();
                        uploadTotal = uploadTotal / 131072f;
                    }
                    uploadTask.outer.uploadAverage = uploadTotal;

                    uploadTask.outer.uploadText.setText(String.format("%.2f", uploadTotal));
                    uploadTask.outer.startButton.setText(uploadTask.outer.getResources()
                                                                         .getString(R.string.test_again));

                    uploadTask.outer.uploadSamples.clear();
                } catch (Exception e) {
                    Log.v("speedtest", "Mobile upload er : " + e.toString());
                }

                uploadTask.outer.uploadProgress.setVisibility(View.INVISIBLE);
                // 75 marks the end of the upload phase; the download progress steps continue from
                // there toward 98.
                uploadTask.outer.speedArc.setCurrentValues(75);
                // The start button is enabled again here, before the download phase has run.
                uploadTask.outer.startButton.setEnabled(true);
                uploadTask.outer.currentProgress = 75;
                // The download test starts only after the upload figure is shown, so the two
                // phases run one after the other.
                uploadTask.outer.new MobileDownloadTask().execute();
            }
        });
    }

    @Override
    public void onProgress(fr.bmartel.speedtest.SpeedTestReport speedInfo) {
        uploadTask.outer.runOnUiThread(new UploadProgressRunnable(this, speedInfo));
    }
}
