package app.common.shared.core.base.support;

import android.view.View;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.History_connection;

/** Opens the date picker of History_connection. */
public class CalendarIconClickListener implements View.OnClickListener {
    private final History_connection activity;

    /**
     * The listener keeps the activity it was given, so it must be built with the screen it serves.
     */
    public CalendarIconClickListener(History_connection activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Does the same as DateButtonClickListener, so the icon and the button open one picker.
        activity.showDatePicker();
    }
}
