// Stand-in for the ads SDK's legacy InterstitialAd: a load succeeds with a blank ad; a_4.c() shows and closes it.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public final Impl a_4 = new Impl();
    public String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    /**
     * Always loaded here; real loads can fail.
     */
    public void loadAd(AdRequest request) {
        a_4.a(request);
    }

    public boolean isLoaded() {
        return a_4.loaded;
    }

    public static final class Impl {
        boolean loaded;

        public void a(Object request) {
            loaded = true;
        }

        public void c() {
            loaded = false;
        }
    }
}
