// Stand-in for the billing library's older buy-intent task (same answer as p).
package j2;

import android.os.Bundle;

import com.android.billingclient.api.a_2;

import java.util.concurrent.Callable;

public final class q_2 implements Callable<Bundle> {
    private final String productId;

    public q_2(a_2 client, String productId, String productType) {
        this.productId = productId;
    }

    @Override
    public Bundle call() {
        return p.buy(productId);
    }
}
