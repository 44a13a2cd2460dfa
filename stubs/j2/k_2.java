// Stand-in for the billing library's broadcast manager (p = context, q = purchases-updated receiver).
package j2;

import android.content.Context;

import com.android.billingclient.api.PurchasesUpdatedListener;

public final class k_2 {
    public final Object p;
    public final Object q;

    public k_2(Context context, PurchasesUpdatedListener listener) {
        p = context;
        q = new j_2(this, listener);
    }
}
