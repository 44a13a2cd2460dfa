// Stand-in for the billing library's task that reports a failed purchase launch to the purchases-updated listener.
package j2;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;

public final class t_2 implements Runnable {
    private final a_2 client;
    private final c_2 result;

    public t_2(a_2 client, int kind, c_2 result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        client.listener.onPurchasesUpdated(result, null);
    }
}
