/*
 * Click handler that opens the product-purchase screen. It builds an explicit intent from the main
 * activity's application context and starts it from the activity itself.
 */
package app.util;

import android.content.Intent;
import android.view.View;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.MainActivity;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124.MainBuyProduct;

public final class BuyProductClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public BuyProductClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity.getApplicationContext(), MainBuyProduct.class));
    }
}
