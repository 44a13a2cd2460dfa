package helpers;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.WifiInfo_Show;

/**
 * Puts the loaded native ad into the Wi-Fi information screen's template.
 */
public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final WifiInfo_Show activity;

    public NativeAdListener(WifiInfo_Show activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        com.google.android.ads.nativetemplates.NativeTemplateStyle styles = new com.google.android.ads.nativetemplates.NativeTemplateStyle();
        // Only the main background is styled. Every other template style keeps its default.
        styles.mainBackgroundColor = new ColorDrawable(Color.parseColor("#f1f1f1"));
        // my_template must be a TemplateView in this layout, or this assignment throws
        // ClassCastException.
        TemplateView template = activity.findViewById(R.id.my_template);
        // Styles are applied before the ad is attached.
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }
}
