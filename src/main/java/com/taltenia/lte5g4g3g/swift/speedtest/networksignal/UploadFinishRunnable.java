/*
 * Error-path finish for the upload phase, posted by UploadCallback.onError. It averages whatever
 * samples arrived before the failure, shows that figure, sets the arc to 75 and starts the
 * download phase, the same steps that a normal completion takes.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.util.Log;
import android.view.View;

public final class UploadFinishRunnable implements Runnable {

    public final UploadCallback callback;

    public UploadFinishRunnable(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            float uploadTotal = 0;
            for (int i = 0; i < callback.uploadTask.outer.uploadSamples.size(); i++) {
                uploadTotal = uploadTotal + callback.uploadTask.outer.uploadSamples.get(i);
            }

            // With no samples the average stays 0.
            if (callback.uploadTask.outer.uploadSamples.size() > 0) {
                uploadTotal = uploadTotal / callback.uploadTask.outer.uploadSamples.size();
                uploadTotal = uploadTotal / 131072f;
            }
            callback.uploadTask.outer.uploadAverage = uploadTotal;

            callback.uploadTask.outer.uploadText.setText(String.format("%.2f", uploadTotal));
            callback.uploadTask.outer.startButton.setText(callback.uploadTask.outer.getResources()
                                                                 .getString(R.string.test_again));

            // Clearing the samples keeps this run's readings out of the next run's average.
            callback.uploadTask.outer.uploadSamples.clear();
        } catch (Exception e) {
            Log.v("speedtest", "Mobile upload er : " + e.toString());
        }

        // These steps sit outside the try, so even if averaging or showing the figure throws, the
        // test still moves on to the download phase.
        callback.uploadTask.outer.uploadProgress.setVisibility(View.INVISIBLE);
        callback.uploadTask.outer.speedArc.setCurrentValues(75);
        callback.uploadTask.outer.startButton.setEnabled(true);
        callback.uploadTask.outer.currentProgress = 75;
        callback.uploadTask.outer.new MobileDownloadTask().execute();
    }
}
