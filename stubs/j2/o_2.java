// Stand-in for the billing library's acknowledge timeout task.
package j2;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f_2;

public final class o_2 implements Runnable {
    private final AcknowledgePurchaseResponseListener listener;

    public o_2(a_2 client, int kind, AcknowledgePurchaseResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onBillingResult(f_2.k);
    }
}
