// Stand-in for the billing library's ProductDetails, read from the product's JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class d_2 {
    public final JSONObject b;
    public final String c;
    public final String d;
    public final String f;
    public final String g;
    private final a_2 offer;

    public d_2(String json) throws JSONException {
        b = new JSONObject(json);
        // An empty productId is kept here; the library's constructor throws on it.
        c = b.optString("productId");
        d = b.optString("type");
        f = b.optString("skuDetailsToken");
        g = b.optString("serializedDocid");
        JSONObject details = b.optJSONObject("oneTimePurchaseOfferDetails");
        offer = details == null ? null : new a_2(details.optString("offerIdToken"));
    }

    public a_2 a() {
        return offer;
    }

    public static final class a_2 {
        public final String a;

        a_2(String offerToken) {
            a = offerToken;
        }
    }
}
