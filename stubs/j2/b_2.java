// Stand-in for the billing library's BillingClientStateListener (a = onBillingSetupFinished).
package j2;

import com.android.billingclient.api.c_2;

public interface b_2 {
    void a(c_2 result);
}
