// Stand-in for the ads SDK's native AdLoader (readable names): a load hands a blank native ad to the listener.
package ads;

import android.content.Context;

import app.ads.client.g0_2;

public final class AdLoader {
    private final n4.b_2.c_2 listener;

    private AdLoader(n4.b_2.c_2 listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequest request) {
        if (listener != null) {
            listener.a(new com.google.android.gms.internal.ads.kx());
        }
    }

    public static final class Builder {
        public final g0_2 delegate = new g0_2();
        private n4.b_2.c_2 listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(n4.b_2.c_2 listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
