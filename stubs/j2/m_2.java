// Stand-in for the billing library's product-details timeout task: reports no details.
package j2;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.a_2;

import java.util.ArrayList;

public final class m_2 implements Runnable {
    private final ProductDetailsResponseListener listener;

    public m_2(a_2 client, int kind, ProductDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(new ArrayList<>());
    }
}
