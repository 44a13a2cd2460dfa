// Stand-in for the billing library's product-details query task: the local store has every product asked for.
package j2;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class l_2 implements Callable<Object> {
    private final a_2 client;
    private final e params;
    private final ProductDetailsResponseListener listener;

    public l_2(a_2 client, e params, ProductDetailsResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() throws Exception {
        List<d_2> details = new ArrayList<>();
        // Every product asked for gets details here; Play returns only products configured for the
        // app.
        for (Object item : params.a) {
            e.b_2 product = (e.b_2) item;
            details.add(new d_2(new JSONObject().put("productId", product.a).put("type", product.b)
                    .put("oneTimePurchaseOfferDetails", new JSONObject().put("offerIdToken", "local-offer-" + product.a))
                    .toString()));
        }
        client.Q().post(() -> listener.a(details));
        return null;
    }
}
