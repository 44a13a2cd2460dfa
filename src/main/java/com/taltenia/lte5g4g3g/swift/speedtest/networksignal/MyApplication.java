/*
 * Keeps one app-open ad loaded and shows it each time the whole process comes back to the
 * foreground. onCreate registers this object for activity callbacks and as a process lifecycle
 * observer, then builds the AppOpenAdManager. onActivityStarted records the foreground activity,
 * and the process onStart passes that activity to showAdIfAvailable. The manager holds at most one
 * ad, guarded by its isLoading and isShowing flags. After an ad is dismissed or fails to show, the
 * manager starts the next load if consent is given, and a loaded ad stays usable for four hours.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.internal.ads.cl;
import com.google.android.gms.internal.ads.lm;
import com.google.android.gms.internal.ads.q30;
import com.google.android.gms.internal.ads.qu;
import com.google.android.gms.internal.ads.sk;
import com.google.android.gms.internal.ads.ug;
import com.google.android.gms.internal.ads.x30;

import app.ads.client.b4_2;
import app.ads.client.c4_2;
import app.ads.client.k0_2;
import app.ads.client.k2_2;
import app.ads.client.p;
import app.ads.client.r_2;

import java.util.Date;

@SuppressWarnings("ALL")
public class MyApplication extends Application
        implements Application.ActivityLifecycleCallbacks,
         DefaultLifecycleObserver
{

    /**
     * Created in onCreate before any activity starts; onActivityStarted reads its isShowing flag,
     * so it must exist by then.
     */
    public AppOpenAdManager appOpenAdManager;
    /**
     * The last activity started while no ad was covering the screen; it hosts the ad in onStart
     * and is the context for reloading when no ad is ready.
     */
    public Activity currentActivity;


    /**
     * Called once the ad flow ends: at once when no ad is ready, or after the ad is dismissed or
     * fails to show, but not when an ad is already on screen.
     */
    public interface AdCompletionListener {
        void onComplete();
    }

    /**
     * The process-level create event needs no action; only onStart drives the ad.
     */
    @Override
    public final void onCreate(LifecycleOwner owner) {}

    /**
     * isLoading blocks overlapping requests, and isShowing blocks a second show until the current
     * ad closes; loadTime dates the held ad for isAdAvailable.
     */
    public final class AppOpenAdManager {

        public com.google.android.gms.ads.appopen.AppOpenAd appOpenAd = null;
        public boolean isLoading = false;
        public boolean isShowing = false;
        public long loadTime = 0;
        public final AdManager adManager;

        /**
         * Reuses the shared AdManager instance and creates it from the application context on
         * first use; the consent checks below go through it.
         */
        public AppOpenAdManager() {
            Context appContext = MyApplication.this.getApplicationContext();
            if (AdManager.instance == null) {
                AdManager.instance = new AdManager(appContext);
            }
            adManager = AdManager.instance;
        }

        /**
         * The limit is 14,400,000 ms, which is 4 × 3,600,000. The comparison is strict, so an ad
         * loaded at time t is usable at t + 3 h 59 min but not at exactly t + 4 h.
         */
        public final boolean isAdAvailable() {
            // A loaded ad is only used within four hours of loading.
            return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
        }

        /**
         * Returns at once while a request is pending or an unexpired ad is held, so repeated calls
         * never start a second load. isLoading then stays true until a load callback or one of the
         * failure paths below clears it.
         */
        public final void loadAd(Context context) {
            if (isLoading || isAdAvailable()) {
                return;
            }
            isLoading = true;

            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest(builder);

            com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback loadCallback = new com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public final void onAdLoaded(Object ad) {
                            // The ad is stored and timestamped together, so its four-hour validity
                            // counts from this moment.
                            appOpenAd = (com.google.android.gms.ads.appopen.AppOpenAd) ad;
                            isLoading = false;
                            loadTime = (new Date()).getTime();
                            Log.d("AppOpenAdManager", "onAdLoaded.");
                        }

                        @Override
                        public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                            // A failure only clears the flag and logs; no retry is scheduled, and
                            // the next load comes from a later show attempt or dismissal.
                            isLoading = false;
                            Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.message);
                        }
                    };
            if (context == null) {
                throw new NullPointerException("Context cannot be null.");
            }
            com.google.android.gms.common.internal.Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
            cl.a(context);
            // When both flag checks are true, the request goes to a background executor and the
            // method returns; otherwise it continues synchronously below.
            if ((Boolean) lm.d.e()) {
                sk backgroundLoadFlag = cl.x9;
                if ((Boolean) r_2.d.c.a(backgroundLoadFlag)) {
                    q30.b.execute(new b4.b_2(context, request, loadCallback));
                    return;
                }
            }
            k2_2 requestData = request.a;
            qu adapterCreator = new qu();
            // A RemoteException from building or calling the loader clears isLoading, so a later
            // call can try again.
            try {
                c4_2 adSize = c4_2.w();
                g4.n clientApi = p.f.b;
                // Builds the loader synchronously; a null loader drops the request and ends the load.
                k0_2 adLoader = (k0_2) new g4.g_2(clientApi, context, adSize, "ca-app-pub-0000000000000000/0000000000", adapterCreator)
                        .d(context, false);
                if (adLoader != null) {
                    // The load callback is attached before the request is sent, so the result
                    // reaches onAdLoaded or onAdFailedToLoad.
                    adLoader.q4(new ug(loadCallback, "ca-app-pub-0000000000000000/0000000000"));
                    adLoader.m4(b4_2.a(context, requestData));
                } else {
                    isLoading = false;
                }
            } catch (RemoteException e) {
                isLoading = false;
                x30.i("#007 Could not call remote method.", e);
            }
        }

        /**
         * There are three outcomes. If an ad is already showing, the method returns without
         * calling the listener. If no valid ad is held, the listener runs at once and a load
         * starts when consent is given. Otherwise the ad is shown and the listener runs when it
         * closes.
         */
        public final void showAdIfAvailable(Activity activity, AdCompletionListener listener) {
            // If the app open ad is already showing, do not show the ad again.
            if (isShowing) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }

            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                listener.onComplete();

                if (adManager.isConsentGiven()){
                    // The reload uses the recorded currentActivity, not the activity passed in.
                    loadAd(currentActivity);
                }
                return;
            }

            Log.d("AppOpenAdManager", "Will show ad.");
            // On both dismissal and failure, the ad and the showing flag are cleared before the
            // listener runs, so the next foreground start can show a newly loaded ad.
            appOpenAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                @Override
                public final void onAdDismissedFullScreenContent() {
                    appOpenAd = null;
                    isShowing = false;
                    Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                    listener.onComplete();

                    if (adManager.isConsentGiven()){
                        loadAd(activity);
                    }
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    appOpenAd = null;
                    isShowing = false;
                    Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.message);
                    listener.onComplete();

                    if (adManager.isConsentGiven()){
                        loadAd(activity);
                    }
                }

                @Override
                public final void onAdShowedFullScreenContent() {
                    // Called when ad is shown successfully
                    Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                }
            });
            // Setting the flag before show makes a process start during display return early, and
            // it stops onActivityStarted from recording the ad's own activity.
            isShowing = true;
            appOpenAd.show(activity);
        }
    }

    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    public final void onActivityStarted(Activity activity) {
        // Remember the foreground activity unless an ad is covering it.
        if (!appOpenAdManager.isShowing) {
            currentActivity = activity;
        }
    }

    public final void onActivityResumed(Activity activity) {}

    public final void onActivityStopped(Activity activity) {}

    public final void onActivityPaused(Activity activity) {}

    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
    public final void onActivityDestroyed(Activity activity) {}

    /**
     * AppOpenAdManager is built last because its constructor reads the application context.
     */
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        // Observe the process lifecycle to show the ad when the app comes to the foreground.
        ProcessLifecycleOwner.sInstance.mRegistry.addObserver(this);
        appOpenAdManager = new AppOpenAdManager();
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // Each return of the process to the foreground tries to show the ad in the last recorded
        // activity; the listener has nothing to do afterwards.
        appOpenAdManager.showAdIfAvailable(currentActivity, new AdCompletionListener() {
            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {}
    @Override
    public final void onPause(LifecycleOwner owner) {}
    @Override
    public final void onResume(LifecycleOwner owner) {}
    @Override
    public final void onStop(LifecycleOwner owner) {}
}
