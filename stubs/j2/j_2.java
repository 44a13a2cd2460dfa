// Stand-in for the billing library's purchases-updated receiver: hands the store's broadcast to the app's listener.
package j2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.c_2;
import com.google.android.gms.internal.play_billing.u_2;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class j_2 extends BroadcastReceiver {
    public boolean c;
    public final k_2 d;
    private final PurchasesUpdatedListener listener;

    j_2(k_2 manager, PurchasesUpdatedListener listener) {
        d = manager;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        c_2 result = new c_2();
        result.a = u_2.a(intent.getExtras(), "BillingBroadcastManager");
        result.b = u_2.c(intent.getExtras(), "BillingBroadcastManager");
        List<Purchase> purchases = null;
        ArrayList<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
        if (data != null) {
            purchases = new ArrayList<>();
            for (String json : data) {
                try {
                    purchases.add(new Purchase(json));
                } catch (JSONException e) {
                    u_2.f("BillingBroadcastManager", "Got an exception trying to decode the purchase!", e);
                }
            }
        }
        listener.onPurchasesUpdated(result, purchases);
    }
}
