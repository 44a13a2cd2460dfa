package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.util.Log;
import android.view.View;

/**
 * Receives download results. onError() means it ended without a result, onCompletion() means the
 * final result, and onProgress() means a progress sample. Each posts its UI work to the UI thread.
 */
public final class DownloadCallback implements fr.bmartel.speedtest.inter.ISpeedTestListener {

    public final SpeedTest.MobileDownloadTask downloadTask;

    public DownloadCallback(SpeedTest.MobileDownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void onError() {
        downloadTask.outer.runOnUiThread(new DownloadFinishRunnable(this));
    }

    @Override
    public void onCompletion(fr.bmartel.speedtest.SpeedTestReport speedInfo) {
        downloadTask.outer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    float dTotal = 0;
                    // The average is taken only over collected samples. With none, dTotal stays 0.
                    if (downloadTask.outer.downloadSamples.size() > 0) {
                        for (int i = 0; i < downloadTask.outer.downloadSamples.size(); i++) {
                            dTotal = dTotal + downloadTask.outer.downloadSamples.get(i);
                        }
                        dTotal = dTotal / downloadTask.outer.downloadSamples.size();
                        // Converts bytes per second to megabits per second by dividing by 131072
                        // (1024*1024/8). For example, 1310720 B/s gives 10.00.
                        dTotal = dTotal / 131072f;
                    }
                    // The measured average is shown, also when it is 0 or below the upload figure.
                    downloadTask.outer.downloadText.setText(String.format("%.2f", dTotal));

                    // Samples are cleared so the next run averages only its own readings.
                    downloadTask.outer.downloadSamples.clear();
                } catch (Exception e) {
                    Log.v("speedtest", "Mobile download er : " + e.toString());
                }

                // Runs outside the try block, so the spinner hides and the arc reaches 100 even if
                // formatting throws.
                downloadTask.outer.downloadProgress.setVisibility(View.INVISIBLE);
                downloadTask.outer.speedArc.setCurrentValues(100);
            }
        });
    }

    @Override
    public void onProgress(fr.bmartel.speedtest.SpeedTestReport speedInfo) {
        downloadTask.outer.runOnUiThread(new DownloadProgressRunnable(this, speedInfo));
    }
}
