// Stand-in for the billing library's buy-intent task: the local store accepts the order and its dialog is ProxyBillingActivity.
package j2;

import android.os.Bundle;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

public final class p implements Callable<Bundle> {
    private final String productId;

    public p(a_2 client, int apiVersion, String productId, String productType, b_2 params, Bundle extras) {
        this.productId = productId;
    }

    @Override
    public Bundle call() {
        return buy(productId);
    }

    static Bundle buy(String productId) {
        a_2.buying = productId;
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        return answer;
    }
}
