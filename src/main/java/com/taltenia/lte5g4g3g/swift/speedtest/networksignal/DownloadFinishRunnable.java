/*
 * Runs on the UI thread when DownloadCallback reports an error: it shows 0.00 as the download
 * speed, hides the download spinner and fills the speed arc to 100.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.util.Log;
import android.view.View;

public final class DownloadFinishRunnable implements Runnable {

    public final DownloadCallback callback;

    public DownloadFinishRunnable(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // Without a result no speed was measured, so 0 is shown.
            callback.downloadTask.outer.downloadText.setText(String.format("%.2f", 0f));
            callback.downloadTask.outer.downloadProgress.setVisibility(View.INVISIBLE);
            callback.downloadTask.outer.speedArc.setCurrentValues(100);
        } catch (Exception e) {
            Log.v("speedtest", "Mobile download er : " + e.toString());
        } finally {
            // These steps repeat the ones in the try, so the spinner is hidden and the arc is
            // filled even if setText throws.
            callback.downloadTask.outer.downloadProgress.setVisibility(View.INVISIBLE);
            callback.downloadTask.outer.speedArc.setCurrentValues(100);
        }
    }
}
