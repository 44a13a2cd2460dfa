// Stand-in for the billing library's acknowledge task: marks the owned purchase with this token acknowledged.
package j2;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.c_2;

import org.json.JSONObject;

import java.util.concurrent.Callable;

public final class n implements Callable<Object> {
    private final com.android.billingclient.api.a_2 client;
    private final a_2 params;
    private final AcknowledgePurchaseResponseListener listener;

    public n(com.android.billingclient.api.a_2 client, a_2 params, AcknowledgePurchaseResponseListener listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() throws Exception {
        c_2 result = new c_2();
        result.a = 8; // ITEM_NOT_OWNED
        for (JSONObject purchase : com.android.billingclient.api.a_2.owned) {
            if (params.a.equals(purchase.optString("purchaseToken"))) {
                purchase.put("acknowledged", true);
                result = com.android.billingclient.api.f_2.a;
            }
        }
        c_2 answer = result;
        client.Q().post(() -> listener.onBillingResult(answer));
        return null;
    }
}
