package app.common.shared.core.base.support;

import android.widget.RelativeLayout;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.History_connection;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

import com.google.android.gms.ads.AdListener;

/** Puts History_connection's banner into re_ads once it has loaded. */
public class HistoryAdListener extends AdListener {
    private final History_connection activity;

    public HistoryAdListener(History_connection activity) {
        this.activity = activity;
    }

    /**
     * A missing re_ads layout (null) leaves the banner unplaced and throws nothing.
     */
    @Override
    public void onAdLoaded() {
        RelativeLayout layout = activity.findViewById(R.id.re_ads);
        if (layout != null) {
            // Clearing first keeps a repeated load from adding the same adView twice, which
            // addView would reject.
            layout.removeAllViews();
            layout.addView(activity.adView);
        }
    }
}
