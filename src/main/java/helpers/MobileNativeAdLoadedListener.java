package helpers;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.Ac_setting_mobile;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

/**
 * Puts the loaded native ad into the screen's ad template.
 */
public final class MobileNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Ac_setting_mobile activity;

    public MobileNativeAdLoadedListener(Ac_setting_mobile activity) {
        this.activity = activity;
    }

    /**
     * The template keeps its default styles. The Wi-Fi information screen's listener sets a grey
     * background first.
     */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        ((TemplateView) activity.findViewById(R.id.my_template)).setNativeAd(nativeAd);
    }
}
