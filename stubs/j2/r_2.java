// Stand-in for the billing library's purchases-query timeout task.
package j2;

import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f_2;
import com.google.android.gms.internal.play_billing.b_2;

public final class r_2 implements Runnable {
    private final PurchasesResponseListener listener;

    public r_2(a_2 client, int kind, PurchasesResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.b(f_2.k, b_2.s);
    }
}
