package billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.c_2;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124.MainBuyProduct;

import java.util.List;

/**
 * Owned-purchases answer of the purchase screen: each owned purchase goes to acknowledgePurchase,
 * as a new purchase does.
 */
public final class PurchaseQueryListener implements PurchasesResponseListener {
    public final MainBuyProduct activity;

    public PurchaseQueryListener(MainBuyProduct activity) {
        this.activity = activity;
    }

    @Override
    public void b(c_2 result, List<Purchase> purchases) {
        // Purchases are passed on only when result.a is 0.
        if (result.a == 0) {
            for (Purchase purchase : purchases) {
                // Owned purchases can include ones already handled, so acknowledgePurchase sees
                // them again on each query.
                activity.acknowledgePurchase(purchase);
            }
        }
    }
}
