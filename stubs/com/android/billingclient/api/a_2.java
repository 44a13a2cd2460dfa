// Stand-in for the Play Billing client (BillingClientImpl), backed by a plain local store instead of Play.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class a_2 {
    public int o;
    public String p = "6.0.1";
    public final Handler q = new Handler(Looper.getMainLooper());
    public final j2.k_2 r;
    public final Context s;
    public final Logger t = new Logger();
    public j2.f_2 v;
    public boolean w, y, z, A, B, C, D, G;
    public final PurchasesUpdatedListener listener;

    // The local store: purchases this account owns, the product being bought, and whether that purchase is paid.
    public static final List<JSONObject> owned = new ArrayList<>();
    public static String buying;
    static boolean nextPurchasePaid;

    public a_2(Context context, PurchasesUpdatedListener listener) {
        s = context.getApplicationContext();
        this.listener = listener;
        r = new j2.k_2(s, listener);
    }

    /** For tests only: the next purchase is paid instead of cancelled by the user. */
    public static void setNextPurchasePaid(boolean paid) {
        nextPurchasePaid = paid;
    }

    /** For tests only: the account owns an unacknowledged purchase of productId. */
    public static void addOwnedPurchase(String productId) {
        own(productId);
    }

    static JSONObject own(String productId) {
        try {
            JSONObject purchase = new JSONObject().put("productId", productId).put("purchaseState", 0)
                    .put("purchaseToken", "local-token-" + owned.size()).put("acknowledged", false);
            owned.add(purchase);
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean P() {
        return o == 2;
    }

    public Handler Q() {
        return q;
    }

    public c_2 R() {
        return f_2.j;
    }

    // The local store answers at once, so the work is done before this returns and no timeout is needed.
    public Future T(Callable callable, long timeoutMs, Runnable onTimeout, Handler handler) {
        FutureTask task = new FutureTask(callable);
        task.run();
        return task;
    }

    public static final class Logger {
        public void a(Object event) {
        }

        public void b(Object event) {
        }
    }
}
