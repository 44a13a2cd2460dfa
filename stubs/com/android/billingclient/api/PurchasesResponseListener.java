// Stand-in for the billing library's PurchasesResponseListener (b = onQueryPurchasesResponse).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void b(c_2 result, List<Purchase> purchases);
}
