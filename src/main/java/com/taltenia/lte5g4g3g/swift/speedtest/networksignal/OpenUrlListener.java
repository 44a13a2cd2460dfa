package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the gateway address in a browser as a plain http URL.
 */
public final class OpenUrlListener implements View.OnClickListener {

    public final N_WifiAnalyzer.WifiInfoTask task;

    public OpenUrlListener(N_WifiAnalyzer.WifiInfoTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("http://" + task.gateway);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        task.outer.startActivity(intent);
    }
}
