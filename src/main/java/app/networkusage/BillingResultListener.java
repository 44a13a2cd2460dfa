/*
 * Handles the Play Billing purchase-acknowledge result for the buy-product screen. On success it
 * stores the ad-removal flag in the screen's shared preferences and replaces the screen with the
 * main activity. Any other response code leaves everything as it was.
 */
package app.networkusage;

import android.content.Intent;
import android.content.SharedPreferences;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.MainActivity;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124.MainBuyProduct;

public final class BillingResultListener implements com.android.billingclient.api.AcknowledgePurchaseResponseListener {
    public final MainBuyProduct activity;

    public final void onBillingResult(com.android.billingclient.api.c_2 result) {
        MainBuyProduct activity = this.activity;
        // Response code 0: the purchase went through, so ads are switched off and the main screen restarts
        if (result.a == 0) {
            SharedPreferences.Editor editor = activity.preferences.editor;
            editor.putBoolean("isRemoveAd", true);
            editor.apply();
            activity.finish();
            // Zero for both animations turns off the transition. It is applied after finish and
            // again after startActivity, so neither the closing nor the opening screen animates.
            activity.overridePendingTransition(0, 0);
            activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
            activity.overridePendingTransition(0, 0);
        }
    }

    public BillingResultListener(MainBuyProduct activity) {
        this.activity = activity;
    }
}
