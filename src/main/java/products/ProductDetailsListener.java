package products;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.d_2;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124.MainBuyProduct;

import java.util.List;

/**
 * Keeps the product details that came back in the purchase screen's productList, which the buy
 * button reads.
 */
public final class ProductDetailsListener implements ProductDetailsResponseListener {
    public final MainBuyProduct activity;

    public ProductDetailsListener(MainBuyProduct activity) {
        this.activity = activity;
    }

    @Override
    public void a(List<d_2> details) {
        // The list is never cleared, so a second response appends after the entries already in
        // productList.
        activity.productList.addAll(details);
    }
}
