/*
 * Static ad helpers shared by the app's screens. They place a native ad into the activity's
 * template view, place an adaptive banner into a layout slot, and hold one shared interstitial
 * that can delay an activity start. initAds sets up the shared AdManager consent object and
 * initializes the ads SDK once consent is given. loadInterstitialAd fills interstitialAd, and
 * showInterstitialThenStart saves the target intent in pendingIntent, then either shows the ad or
 * starts the activity at once. InterstitialCallback later starts pendingIntent and clears
 * interstitialAd, so the next loadInterstitialAd call can fetch a new ad.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.RelativeLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.mx;
import com.google.android.gms.internal.ads.nn;
import com.google.android.gms.internal.ads.x30;

import app.util.AdsConsentListener;

import app.ads.client.g0_2;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Static ad state shared across activities. It is not synchronized apart from adsInitialized, so it is
 * meant to be used from the UI thread.
 */
public final class AdHelper {

    /**
     * Set once by initAds, so MobileAds.initialize runs at most once per process even when several
     * activities call initAds.
     */
    public final static AtomicBoolean adsInitialized = new AtomicBoolean(false);
    /**
     * True from the interstitial request until its success or failure callback, which blocks
     * overlapping requests.
     */
    public static boolean isLoadingInterstitial = false;
    /**
     * Activity to open after the interstitial; showInterstitialThenStart writes it and
     * InterstitialCallback reads it when the ad closes or fails to show.
     */
    public static Intent pendingIntent = null;
    /**
     * Loaded interstitial waiting to be shown, or null when none is ready; InterstitialCallback
     * sets it back to null after each show attempt.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = null;
    /**
     * Same object as AdManager.instance once initAds has run; null before that.
     */
    public static AdManager consentManager;

    /**
     * Requests one native ad and, when it arrives, renders it in the activity's R.id.my_template
     * view with a #f1f1f1 background.
     */
    public static void loadNativeAd(Activity context) {
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(context, "YOUR_NATIVE_AD_UNIT_ID");
        g0_2 builderDelegate = builder.delegate;

        NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                com.google.android.ads.nativetemplates.NativeTemplateStyle styles = new com.google.android.ads.nativetemplates.NativeTemplateStyle();
                styles.mainBackgroundColor = new ColorDrawable(Color.parseColor("#f1f1f1"));

                // The view is looked up only when the ad arrives, so the activity's layout must
                // contain R.id.my_template at that time.
                TemplateView template = context.findViewById(R.id.my_template);
                template.setStyles(styles);
                template.setNativeAd(nativeAd);
            }
        };

        // Register the native ad listener and the default native ad options on the loader
        try {
            builderDelegate.c1(new mx(nativeAdListener));
        } catch (RemoteException e) {
            // A failure here is only logged; the loader is still built and the request is still
            // sent.
            x30.h("Failed to add google native ad listener", e);
        }
        try {
            builderDelegate.H2(new nn(4, false, -1, false, 1, null, true, 0, 0, false, 0));
        } catch (RemoteException e) {
            x30.h("Failed to specify native ad options", e);
        }

        com.google.android.gms.ads.AdLoader adLoader = builder.build();
        com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
        adLoader.loadAd(new com.google.android.gms.ads.AdRequest(requestBuilder));
    }

    public static void initAds(Activity context) {
        Context applicationContext = context.getApplicationContext();

        // The shared AdManager is created lazily from the application context, so it is not tied
        // to the calling activity.
        if (AdManager.instance == null) {
            AdManager.instance = new AdManager(applicationContext);
        }

        consentManager = AdManager.instance;

        consentManager.requestConsentInfoUpdate(context, new AdsConsentListener(context));

        // The consent check comes first, so adsInitialized is set only when initialization actually
        // happens. A later call after consent can still initialize.
        if (consentManager.isConsentGiven() && !adsInitialized.getAndSet(true)) {
            MobileAds.initialize(context);
        }
    }

    /**
     * Starts a load only when no load is running and no ad is waiting; on failure both flags reset
     * so a later call can retry.
     */
    public static void loadInterstitialAd(Activity context) {
        if (!isLoadingInterstitial && interstitialAd == null) {
            isLoadingInterstitial = true;
            com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
            com.google.android.gms.ads.interstitial.InterstitialAd.load(context,
                    "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    new com.google.android.gms.ads.AdRequest(requestBuilder),
                    new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                            interstitialAd = null;
                            isLoadingInterstitial = false;
                        }

                        @Override
                        public void onAdLoaded(Object interstitialAd) {
                            AdHelper.interstitialAd = (com.google.android.gms.ads.interstitial.InterstitialAd) interstitialAd;
                            isLoadingInterstitial = false;
                            // The callback is bound to the activity that requested the load, so
                            // that activity starts pendingIntent after the ad closes.
                            AdHelper.interstitialAd.setFullScreenContentCallback(new InterstitialCallback(context));
                        }
                    });
        }
    }

    /**
     * Builds an anchored banner as wide as the screen in dp and adds it to R.id.re_ads once it
     * loads.
     */
    public static void loadBannerAd(final Activity context) {
        final com.google.android.gms.ads.AdView banner = new com.google.android.gms.ads.AdView(context);

        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Example: 1080 px at density 3.0 gives an ad width of 360 dp.
        int adWidth = (int) (widthPixels / density);

        // Get Ad Size
        com.google.android.gms.ads.AdSize adSize;
        Context applicationContext = context.getApplicationContext();
        com.google.android.gms.ads.AdSize currentOrientationAnchoredAdaptiveBannerAdSize;

        if (applicationContext == null) {
            currentOrientationAnchoredAdaptiveBannerAdSize = com.google.android.gms.ads.AdSize.INVALID;
        } else {
            int screenHeightDp;
            Context context2 = applicationContext.getApplicationContext();
            if (context2 == null) {
                context2 = applicationContext;
            }
            Resources resources = context2.getResources();
            if (resources == null) {
                screenHeightDp = -1;
            } else {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics == null || resources.getConfiguration() == null) {
                    screenHeightDp = -1;
                } else {
                    // The screen height in dp caps the banner height below.
                    screenHeightDp = Math.round(((float) displayMetrics.heightPixels) /
                                                  displayMetrics.density);
                }
            }
            // If the screen height could not be read, the banner size falls back to
            // AdSize.INVALID.
            if (screenHeightDp == -1) {
                currentOrientationAnchoredAdaptiveBannerAdSize = com.google.android.gms.ads.AdSize.INVALID;
            } else {
                // The height cap is 15% of the screen height but never above 90; for example, a
                // 640 dp screen gives min(90, 96) = 90.
                int maxAdHeight = Math.min(90, Math.round(((float) screenHeightDp) * 0.15f));
                int adHeight;
                // Width bands set the height: above 655 scales 728x90, 633 to 655 is 81, 527 to
                // 632 scales 468x60, 433 to 526 is 68, and 432 or less scales 320x50.
                if (adWidth > 655) {
                    adHeight = Math.round((((float) adWidth) / 728.0f) * 90.0f);
                } else if (adWidth > 632) {
                    adHeight = 81;
                } else if (adWidth > 526) {
                    adHeight = Math.round((((float) adWidth) / 468.0f) * 60.0f);
                } else if (adWidth > 432) {
                    adHeight = 68;
                } else {
                    adHeight = Math.round((((float) adWidth) / 320.0f) * 50.0f);
                }
                // The band height is limited to the cap but never goes below 50; for example,
                // width 360 gives round(56.25) = 56, which stays 56 under a cap of 90.
                currentOrientationAnchoredAdaptiveBannerAdSize = new com.google.android.gms.ads.AdSize(adWidth,
                                                                            Math.max(Math.min((
                                                                                                      adHeight),
                                                                                              maxAdHeight),
                                                                                     50));
            }
        }
        adSize = currentOrientationAnchoredAdaptiveBannerAdSize;
        adSize.d = true;

        banner.setAdSize(adSize);
        banner.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
        banner.loadAd(new com.google.android.gms.ads.AdRequest(requestBuilder));

        banner.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                RelativeLayout layBannerAds = context.findViewById(R.id.re_ads);
                // If the layout has no re_ads slot, the loaded banner is not placed anywhere;
                // clearing the slot first keeps a single banner when this method runs again.
                if (layBannerAds != null) {
                    layBannerAds.removeAllViews();
                    layBannerAds.addView(banner);
                }
            }
        });
    }

    /**
     * Starts intent, first showing the interstitial when one is loaded and more than 40,000 ms
     * have passed since LongTimeShowAdOpen was last stored.
     */
    public static void showInterstitialThenStart(Activity context, Intent intent) {
        boolean showAds = false;
        Long current = Calendar.getInstance().getTime().getTime();

        SharedPreferences mPrefs = context.getApplicationContext().getSharedPreferences(
                "Cellular signal strength meter",
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = mPrefs.edit();
        // A missing timestamp reads as 0, so the elapsed time is the full epoch time and only the
        // loaded-ad check decides.
        Long time = Long.valueOf(mPrefs.getLong("LongTimeShowAdOpen", 0));

        long totalTime = current - time;
        // Stored before either branch so that InterstitialCallback can start it once the ad is
        // gone.
        AdHelper.pendingIntent = intent;

        // Example: a stamp at 100,000 and a current time of 130,000 give 30,000, which is not over
        // 40,000, so the activity starts directly.
        if (totalTime > 40000 && interstitialAd != null) {
            showAds = true;
        }

        if (showAds) {
            // In this branch the activity is not started here; InterstitialCallback starts
            // pendingIntent when the ad is dismissed or fails to show.
            interstitialAd.show(context);
        } else {
            context.startActivity(pendingIntent);
        }
    }
}
