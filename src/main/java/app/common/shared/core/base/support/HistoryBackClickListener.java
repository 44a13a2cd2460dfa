package app.common.shared.core.base.support;

import android.view.View;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.History_connection;

/** Back button of History_connection: returns home. */
public class HistoryBackClickListener implements View.OnClickListener {
    private final History_connection activity;

    public HistoryBackClickListener(History_connection activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Uses the activity's static closeAndReturn rather than finish() directly.
        History_connection.closeAndReturn(activity);
    }
}
