package billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.c_2;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124.MainBuyProduct;

import java.util.List;

/**
 * Purchases-updated listener of the purchase screen: each purchase that went through is
 * acknowledged, and a successful acknowledgement turns the ads off.
 */
public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final MainBuyProduct activity;

    public PurchaseUpdateListener(MainBuyProduct activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchasesUpdated(c_2 result, List<Purchase> purchases) {
        // The purchase list may be null here, so it is checked along with result.a.
        if (result.a == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                activity.acknowledgePurchase(purchase);
            }
        }
    }
}
