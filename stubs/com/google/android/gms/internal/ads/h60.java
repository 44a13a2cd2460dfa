// Stand-in for the consent SDK's info update: no form is needed, so consent_status 1 (not required) is stored.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class h60 implements Runnable {
    public final l5.i1_2 manager;
    public final ConsentInformation.OnConsentInfoUpdateSuccessListener success;

    public h60(l5.i1_2 manager, Activity activity, ConsentRequestParameters params, ConsentInformation.OnConsentInfoUpdateSuccessListener success, ConsentInformation.OnConsentInfoUpdateFailureListener failure) {
        this.manager = manager;
        this.success = success;
    }

    @Override
    public void run() {
        manager.a.b.edit().putInt("consent_status", 1).apply();
        success.onConsentInfoUpdateSuccess();
    }
}
