// Stand-in for the billing library's purchases-query task: answers with the local store's owned purchases.
package j2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f_2;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class u_2 implements Callable<Object> {
    private final a_2 client;
    private final PurchasesResponseListener listener;

    public u_2(a_2 client, String productType, PurchasesResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Object call() throws Exception {
        List<Purchase> purchases = new ArrayList<>();
        for (JSONObject purchase : a_2.owned) {
            purchases.add(new Purchase(purchase.toString()));
        }
        client.Q().post(() -> listener.b(f_2.a, purchases));
        return null;
    }
}
