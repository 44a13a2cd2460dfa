// Stand-in for the billing library's ProxyBillingActivity: the local store's purchase dialog. The user
// cancels (unpaid) unless a test has called a_2.setNextPurchasePaid(true) for this purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean paid = a_2.nextPurchasePaid;
        a_2.nextPurchasePaid = false;
        Intent result = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(getPackageName());
        result.putExtra("RESPONSE_CODE", paid ? 0 : 1);
        if (paid) {
            ArrayList<String> data = new ArrayList<>();
            data.add(a_2.own(a_2.buying).toString());
            result.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", data);
        }
        sendBroadcast(result);
        finish();
    }
}
