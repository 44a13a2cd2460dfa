// Stand-in for the ads SDK's background app-open load: it succeeds with a blank ad.
package b4;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class b_2 implements Runnable {
    public final AppOpenAd.AppOpenAdLoadCallback callback;

    public b_2(Context context, AdRequest request, AppOpenAd.AppOpenAdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onAdLoaded(new AppOpenAd());
    }
}
