/*
 * Starts the purchase flow for the first loaded product when the buy button is tapped. With an
 * empty product list it only logs.
 */
package app.networkusage;

import android.util.Log;
import android.view.View;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124.MainBuyProduct;

public final class BuyButtonClickListener implements View.OnClickListener {
    public final MainBuyProduct activity;

    @Override
    public final void onClick(View view) {
        MainBuyProduct activity = this.activity;
        // Any exception from the list or the purchase launch is swallowed, so a failed tap does
        // nothing visible.
        try {
            Log.d("RemoveAds", "productDetailsList " + activity.productList.size());
            if (activity.productList.size() > 0) {
                // Only index 0 is offered, even if the list holds several products.
                activity.launchPurchaseFlow((com.android.billingclient.api.d_2) activity.productList.get(0));
            } else {
                Log.d("RemoveAds", "no click");
            }
        } catch (Exception error) {
        }
    }

    public BuyButtonClickListener(MainBuyProduct activity) {
        this.activity = activity;
    }
}
