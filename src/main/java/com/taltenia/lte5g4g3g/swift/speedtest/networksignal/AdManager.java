/*
 * Wraps a ConsentInformation object to report whether consent counts as given and to start a
 * consent-info update. The constructor obtains that object once. requestConsentInfoUpdate marks it
 * as requested inside a synchronized block and submits the update with success and error listeners
 * that share one completion callback. isConsentGiven reads the stored status inside a block
 * synchronized on the same object.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.h60;

import consent.ConsentErrorListener;
import com.google.android.ump.ConsentInformation;
import l5.i1_2;
import l5.t_2;
import util.ConsentUpdateListener;

public final class AdManager {
    public static AdManager instance;
    public final ConsentInformation consentInfo;

    public AdManager(Context context) {
        consentInfo = t_2.a(context).b();
    }

    /**
     * Until requestConsentInfoUpdate has set the requested flag, the status is taken as 0 and the
     * result is false. After that, the stored "consent_status" int counts as given only when it is
     * 1 or 3, and a missing key reads as 0.
     */
    public final boolean isConsentGiven() {
        ConsentInformation consentInfo = this.consentInfo;
        boolean requested;
        synchronized (consentInfo.c) {
            requested = consentInfo.d;
        }
        int consentStatus;
        if (!requested) {
            consentStatus = 0;
        } else {
            consentStatus = consentInfo.a.b.getInt("consent_status", 0);
        }
        return consentStatus == 1 || consentStatus == 3;
    }

    /**
     * Completion callback handed to both the success listener and the error listener in
     * requestConsentInfoUpdate.
     */
    public interface AdLoadCallback {
        void onConsentInfoUpdated(com.google.android.ump.FormError consentError);
    }

    public final void requestConsentInfoUpdate(Activity activity, AdLoadCallback completion) {
        com.google.android.ump.ConsentDebugSettings.Builder debugSettingsBuilder = new com.google.android.ump.ConsentDebugSettings.Builder(activity);
        debugSettingsBuilder.a.add("TEST-DEVICE-HASHED-ID");
        debugSettingsBuilder.build();

        com.google.android.ump.ConsentRequestParameters.Builder paramsBuilder = new com.google.android.ump.ConsentRequestParameters.Builder();
        paramsBuilder.tagForUnderAgeOfConsent = false;
        com.google.android.ump.ConsentRequestParameters requestParams = new com.google.android.ump.ConsentRequestParameters(paramsBuilder);

        ConsentInformation consentInfo = this.consentInfo;
        ConsentUpdateListener successListener = new ConsentUpdateListener(activity, completion);
        ConsentErrorListener errorListener = new ConsentErrorListener(completion);

        // The flag is set before the task is submitted, so isConsentGiven reads the stored status
        // from this point on.
        synchronized (consentInfo.c) {
            consentInfo.d = true;
        }
        i1_2 consentManager = consentInfo.b;
        consentManager.c.execute(new h60(consentManager, activity, requestParams, successListener, errorListener));
    }

}
