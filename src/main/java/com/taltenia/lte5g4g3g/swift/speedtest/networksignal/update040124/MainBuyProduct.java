/*
 * Shows a purchase screen for one in-app product and drives the Google Play Billing steps for it
 * through a client held in billingClient. onCreate builds that client and calls
 * startBillingConnection, whose setup listener calls getProducts once a result with code 0
 * arrives; getProducts passes the product query to a ProductDetailsListener. onResume passes the
 * owned in-app purchases to a PurchaseQueryListener, acknowledgePurchase sends an acknowledgement
 * for a purchase not yet marked acknowledged, and launchPurchaseFlow checks a product and opens
 * ProxyBillingActivity with the returned buy intent. Billing failures are logged through the
 * client's t field and handed to a listener or handler, while bad arguments throw; billingClient
 * must exist, so onCreate runs before any other method here.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.i0_2;
import androidx.appcompat.app.AppCompatActivity;

import billing.PurchaseQueryListener;
import billing.PurchaseUpdateListener;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.f_2;
import com.google.android.gms.internal.play_billing.c4_2;
import com.google.android.gms.internal.play_billing.u_2;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.AdHelper;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.MainActivity;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

import j2.k_2;
import j2.o_2;
import j2.p;
import j2.q_2;
import j2.r_2;
import j2.t_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.networkusage.BillingResultListener;
import app.networkusage.BuyButtonClickListener;

import org.json.JSONObject;

import products.ProductDetailsListener;

import app.util.AppInitializer;
import app.util.SignalPreferences;

public class MainBuyProduct extends AppCompatActivity {

    public static final int INITIAL_VALUE = 0;
    public TextView buyButton;
    /**
     * Read in onCreate: the "Premium" int and the "isRemoveAd" flag together decide whether native
     * ads load.
     */
    public SignalPreferences preferences;
    /**
     * Self reference handed to the billing client, the listeners and the purchase flow, which all
     * call back into this activity.
     */
    public MainBuyProduct activity;
    /**
     * Created once in onCreate and shared by every billing method here; its o field tracks the
     * connection state, and the log text says state 3 cannot be reused, so a closed client needs a
     * new instance.
     */
    public com.android.billingclient.api.a_2 billingClient;
    public ArrayList productList;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.initialize(this);

        setContentView(R.layout.activity_main_buy_product);

        // The back arrow goes through onBackPressed, so it starts MainActivity the same way the
        // system back action does.
        this.findViewById(R.id.imageView21).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        preferences = new SignalPreferences(this);

        // Ads are considered only when Premium is 0; any other value leaves the ad template as the
        // layout defines it.
        if (preferences.sharedPref.getInt("Premium", 0) == 0) {
            // With isRemoveAd true, no ads are loaded and the native ad template is hidden so it
            // takes no space.
            if (!preferences.sharedPref.getBoolean("isRemoveAd", false)) {
                AdHelper.initAds(this);
                AdHelper.loadNativeAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                findViewById(R.id.my_template).setVisibility(View.GONE);
            }
        }

        buyButton = findViewById(R.id.textView89);

        activity = this;

        productList = new ArrayList<>();

        // Purchase updates from this client are delivered to a PurchaseUpdateListener bound to
        // this activity.
        billingClient = new com.android.billingclient.api.a_2(activity, new PurchaseUpdateListener(activity));

        // The product query does not run here; it runs from the setup listener inside
        // startBillingConnection once a result with code 0 arrives.
        startBillingConnection();

        // The buy button gets this activity so its click handler can reach billingClient and the
        // purchase methods.
        buyButton.setOnClickListener(new BuyButtonClickListener(MainBuyProduct.this));


    }

    @Override
    public final void onResume() {
        super.onResume();

        // Queries the in-app purchases the user already owns.
        com.android.billingclient.api.a_2 billingClient_ = billingClient;
        String produckType = "inapp";
        PurchaseQueryListener listener = new PurchaseQueryListener(activity);


        // When P() returns false, the fixed result f_2.j is logged and the listener receives it
        // along with b_2.s, so no query is sent.
        if (!billingClient_.P()) {
            c_2 billingResult = f_2.j;
            // Within onResume the second argument to i0_2.q is always 9, while the first changes
            // per failure case (2, 50 or 25), so the logs tell the cases apart.
            billingClient_.t.a(i0_2.q(2, 9, billingResult));
            listener.b(billingResult, com.google.android.gms.internal.play_billing.b_2.s);
        } else if (TextUtils.isEmpty(produckType)) {
            u_2.e("BillingClient", "Please provide a valid product type.");
            c_2 billingResult = f_2.e;
            billingClient_.t.a(i0_2.q(50, 9, billingResult));
            listener.b(billingResult, com.google.android.gms.internal.play_billing.b_2.s);

        } else if (billingClient_.T(new j2.u_2(billingClient_, produckType, listener), 30000L, new r_2(billingClient_, 0, listener), billingClient_.Q()) == null) {

            c_2 billingResult = billingClient_.R();
            billingClient_.t.a(i0_2.q(25, 9, billingResult));
            listener.b(billingResult, com.google.android.gms.internal.play_billing.b_2.s);
        }


    }

    public final void startBillingConnection() {
        com.android.billingclient.api.a_2 billingClient_ = billingClient;
        // Only a result whose field a equals 0 leads to getProducts; any other code ends setup
        // without a product query and without a retry.
        j2.b_2 listener = new j2.b_2() {

            @Override
            public final void a(com.android.billingclient.api.c_2 billingResult) {

                if (billingResult.a == 0) {
                    MainBuyProduct.this.getProducts();
                }
            }

        };


        // When P() returns true, nothing is rebound: the listener is called at once with f_2.i,
        // and the log notes that the connection is already valid.
        if (billingClient_.P()) {
            u_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            c_2 billingResult = f_2.i;
            billingClient_.t.b(i0_2.r(6));
            listener.a(billingResult);

        } else {
            // State 1 is set below before binding begins, so a second call made while binding is
            // in progress lands here and gets f_2.d instead of binding twice.
            if (billingClient_.o == 1) {
                u_2.e("BillingClient", "Client is already in the process of connecting to billing service.");

                c_2 billingResult = f_2.d;
                billingClient_.t.a(i0_2.q(37, 6, billingResult));

                listener.a(billingResult);

            } else if (billingClient_.o == 3) {
                u_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                c_2 billingResult = f_2.j;
                billingClient_.t.a(i0_2.q(38, 6, billingResult));
                listener.a(billingResult);

            } else {
                // Marking the state as 1 before the receiver and bind steps is what lets the
                // branch above catch overlapping calls.
                billingClient_.o = 1;
                k_2 receiverManager = billingClient_.r;

                // The receiver listens for both the purchases-updated and the alternative-billing
                // broadcasts.
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");

                j2.j_2 broadcastManager = (j2.j_2) receiverManager.q;
                Context context = (Context) receiverManager.p;

                // The c flag makes registration happen at most once for this broadcastManager, so
                // a retry after a failed bind does not register the receiver a second time.
                if (!broadcastManager.c) {
                    context.registerReceiver((j2.j_2) broadcastManager.d.q, filter);
                    broadcastManager.c = true;

                }

                u_2.d("BillingClient", "Starting in-app billing setup.");
                // v is built around the setup listener and is the connection object passed to
                // bindService below.
                billingClient_.v = new j2.f_2(billingClient_, listener);


                // The bind intent is pinned to the Play Store package, and only the first service
                // that matches it is used.
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                Intent billingServiceResolveInfo = intent.setPackage("com.android.vending");
                // The failure code starts at 1 and keeps that value when the first match has a
                // null serviceInfo; it becomes 41 for no match, 40 for a wrong package or missing
                // class name, and 39 when bindService returns false.
                int failureCode = 1;
                PackageManager packageManager = billingClient_.s.getPackageManager();
                List<ResolveInfo> intentServices = packageManager.queryIntentServices(billingServiceResolveInfo, 0);

                if (intentServices != null && !intentServices.isEmpty()) {
                    ServiceInfo serviceInfo = intentServices.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String str = serviceInfo.packageName;
                        String str2 = serviceInfo.name;
                        if (!"com.android.vending".equals(str) || str2 == null) {
                            u_2.e("BillingClient", "The device doesn't have valid Play Store.");
                            failureCode = 40;
                        } else {
                            ComponentName componentName = new ComponentName(str, str2);
                            Intent intent3 = new Intent(intent);
                            Intent componentName2 = intent3.setComponent(componentName);
                            componentName2.putExtra("playBillingLibraryVersion", billingClient_.p);
                            // Flag 1 is Context.BIND_AUTO_CREATE; on a successful bind the method
                            // returns without calling the listener itself.
                            if (!billingClient_.s.bindService(componentName2, billingClient_.v, 1)) {
                                u_2.e("BillingClient", "Connection to Billing service is blocked.");
                                failureCode = 39;
                            } else {
                                u_2.d("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                        }
                    }
                } else {
                    failureCode = 41;
                }

                // Resetting the state to 0 on every failed bind allows startBillingConnection to
                // be called again later.
                billingClient_.o = 0;

                u_2.d("BillingClient", "Billing service unavailable on device.");
                // Every bind failure reports the same result f_2.c, and only the failure code
                // logged with it differs.
                c_2 billingResult = f_2.c;
                billingClient_.t.a(i0_2.q(failureCode, 6, billingResult));
                listener.a(billingResult);
            }
        }

    }

    private void getProducts() {
        // Builds the query for a single product, "remove_ads", of type "inapp".
        com.android.billingclient.api.e.b_2.a_2 productBuilder = new com.android.billingclient.api.e.b_2.a_2();
        productBuilder.a = "remove_ads";
        productBuilder.b = "inapp";
        d7.d_2 productParams = d7.c_2.m(new com.android.billingclient.api.e.b_2(productBuilder));

        final com.android.billingclient.api.e.a_2 queryParamsBuilder = new com.android.billingclient.api.e.a_2();
        com.android.billingclient.api.e eVar;

        // The list built above always has one entry, so this check passes on the path shown.
        if (productParams.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }

        // Types are gathered into a set, leaving out "play_pass_subs"; more than one distinct type
        // is rejected. For example, a list holding only "inapp" gives a set of size 1 and passes.
        HashSet hashSet = new HashSet();
        d7.a_2 iterator = productParams.listIterator(0);
        while (iterator.hasNext()) {
            com.android.billingclient.api.e.b_2 productParam = (com.android.billingclient.api.e.b_2) iterator.next();
            if (!"play_pass_subs".equals(productParam.b)) {
                hashSet.add(productParam.b);
            }
        }
        if (hashSet.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        queryParamsBuilder.a = c4_2.p(productParams);
        eVar = new com.android.billingclient.api.e(queryParamsBuilder);


        com.android.billingclient.api.a_2 billingClient_ = billingClient;
        ProductDetailsListener listener = new ProductDetailsListener(this);
        // On each failure the listener gets this empty list rather than null, so
        // ProductDetailsListener has to handle an empty result.
        ArrayList arrayList = new ArrayList();
        if (!billingClient_.P()) {
            // In getProducts the second argument to i0_2.q is 7; the first is 2 when P() is false,
            // 20 when D is false, and 25 when T returns null.
            billingClient_.t.a(i0_2.q(2, 7, f_2.j));
            listener.a(arrayList);
        } else if (!billingClient_.D) {
            u_2.e("BillingClient", "Querying product details is not supported.");
            billingClient_.t.a(i0_2.q(20, 7, f_2.o));
            listener.a(arrayList);
        } else if (billingClient_.T(new j2.l_2(billingClient_, eVar, listener), 30000L, new j2.m_2(billingClient_, 0, listener), billingClient_.Q()) == null) {
            c_2 billingResult = billingClient_.R();
            billingClient_.t.a(i0_2.q(25, 7, billingResult));
            listener.a(arrayList);
        }


    }

    public final void acknowledgePurchase(Purchase purchase) {

        // optBoolean defaults to true, so purchase JSON without an "acknowledged" key counts as
        // acknowledged and nothing is sent.
        if (!purchase.c.optBoolean("acknowledged", true)) {

            com.android.billingclient.api.a_2 billingClient_ = billingClient;
            JSONObject jSONObject = purchase.c;
            // The token is read from "token", falling back to "purchaseToken";
            // JSONObject.optString gives an empty string for a missing key, and the isEmpty branch
            // below reports that case with 26.
            String optString = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
            if (optString == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }


            BillingResultListener listener = new BillingResultListener(MainBuyProduct.this);


            j2.a_2 acknowledgeParams = new j2.a_2();
            acknowledgeParams.a = optString;

            // The checks run in order: P(), then a non-empty token, then z, then T; the first one
            // that fails reports to the listener with second code 3 and stops.
            if (!billingClient_.P()) {
                c_2 billingResult = f_2.j;
                billingClient_.t.a(i0_2.q(2, 3, billingResult));
                listener.onBillingResult(billingResult);
            } else if (TextUtils.isEmpty(acknowledgeParams.a)) {
                u_2.e("BillingClient", "Please provide a valid purchase token.");
                c_2 billingResult = f_2.g;
                billingClient_.t.a(i0_2.q(26, 3, billingResult));
                listener.onBillingResult(billingResult);
            } else if (!billingClient_.z) {
                c_2 billingResult = f_2.b;
                billingClient_.t.a(i0_2.q(27, 3, billingResult));
                listener.onBillingResult(billingResult);
            } else if (billingClient_.T(new j2.n(billingClient_, acknowledgeParams, listener, 0), 30000L, new o_2(billingClient_, 0, listener), billingClient_.Q()) == null) {
                c_2 billingResult = billingClient_.R();
                billingClient_.t.a(i0_2.q(25, 3, billingResult));
                listener.onBillingResult(billingResult);
            }
        }

    }

    public final void launchPurchaseFlow(com.android.billingclient.api.d_2 product) {
        Activity activity = this.activity;

        // The offer token is taken from product.a().a when a() is non-null; when a() is null, b
        // stays null and construction fails with a NullPointerException two checks later.
        com.android.billingclient.api.b_2.a_2.a_3 newBuilder = new com.android.billingclient.api.b_2.a_2.a_3();
        newBuilder.a = product;
        if (product.a() != null) {
            newBuilder.b = product.a().a;
        }
        if (newBuilder.a == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        if (newBuilder.b == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
        }
        com.android.billingclient.api.b_2.a_2 param = new com.android.billingclient.api.b_2.a_2(newBuilder);
        d7.d_2 result = d7.c_2.m(param);

        // The list holds exactly the one product given, so the type and package-name loops below
        // compare that product with itself.
        ArrayList objectList = new ArrayList(result);
        boolean hasProducts = !objectList.isEmpty();
        if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        com.android.billingclient.api.b_2.a_2 firstParams = (com.android.billingclient.api.b_2.a_2) objectList.get(0);
        for (int index = 0; index < objectList.size(); index++) {
            com.android.billingclient.api.b_2.a_2 params = (com.android.billingclient.api.b_2.a_2) objectList.get(index);
            if (params == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            // Every entry after the first must share the first entry's type unless its type is
            // "play_pass_subs".
            if (index != 0 && !params.a.d.equals(firstParams.a.d) && !params.a.d.equals("play_pass_subs")) {
                throw new IllegalArgumentException("All products should have same ProductType.");
            }
        }
        String optString = firstParams.a.b.optString("packageName");
        Iterator it = objectList.iterator();
        while (it.hasNext()) {
            com.android.billingclient.api.b_2.a_2 otherParams = (com.android.billingclient.api.b_2.a_2) it.next();
            // Package names must match across entries, except when either side has type
            // "play_pass_subs".
            if (!firstParams.a.d.equals("play_pass_subs") && !otherParams.a.d.equals("play_pass_subs") && !optString.equals(otherParams.a.b.optString("packageName"))) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }
        com.android.billingclient.api.b_2 flowParams = new com.android.billingclient.api.b_2();
        // flowParams.a becomes true when the first product's JSON has a non-empty packageName;
        // that value later requires y in the extra-params check.
        flowParams.a = hasProducts && !((com.android.billingclient.api.b_2.a_2) objectList.get(0)).a.b.optString("packageName").isEmpty();
        flowParams.b = null;
        flowParams.c = null;

        String str = null;
        boolean hasOldSkuInfo = !(TextUtils.isEmpty(str) && TextUtils.isEmpty(str));
        boolean hasExternalTransactionId = !TextUtils.isEmpty(str);
        if (hasOldSkuInfo && hasExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        // All fields of the update params stay empty or zero, so no replacement or proration
        // values reach the bundle.
        com.android.billingclient.api.b_2.b_3 subscriptionUpdateParams = new com.android.billingclient.api.b_2.b_3();
        subscriptionUpdateParams.a = null;
        subscriptionUpdateParams.c = 0;
        subscriptionUpdateParams.d = 0;
        subscriptionUpdateParams.b = null;
        flowParams.d = subscriptionUpdateParams;
        // f stays empty and e holds the product params, so the flow below takes the
        // product-details branch, not the SKU-details branch.
        flowParams.f = new ArrayList();
        flowParams.g = false;
        flowParams.e = c4_2.p(objectList);

        com.android.billingclient.api.a_2 billingClient_ = billingClient;
        boolean connected = billingClient_.P();
        final Handler handler = billingClient_.q;
        c_2 billingResult;
        int reason;
        // When P() returns false, nothing is checked; reason 2 with f_2.j goes straight to the
        // shared report at the end of the method.
        if (!connected) {
            billingResult = f_2.j;
            reason = 2;
        } else {
            ArrayList skuDetailsList = new ArrayList();
            skuDetailsList.addAll(flowParams.f);
            c4_2 productDetailsList = flowParams.e;
            Iterator skuIterator = skuDetailsList.iterator();
            SkuDetails skuDetails;
            if (skuIterator.hasNext()) {
                skuDetails = (SkuDetails) skuIterator.next();
            } else {
                skuDetails = null;
            }
            Iterator productIterator = productDetailsList.iterator();
            com.android.billingclient.api.b_2.a_2 productDetailsParams;
            if (productIterator.hasNext()) {
                productDetailsParams = (com.android.billingclient.api.b_2.a_2) productIterator.next();
            } else {
                productDetailsParams = null;
            }
            if (skuDetails != null) {
                throw null;
            }
            // The product id and type sent to the store come from the first product entry.
            com.android.billingclient.api.d_2 details = productDetailsParams.a;
            String productId = details.c;
            String productType = details.d;
            // A "subs" product needs w; an "inapp" product like "remove_ads" skips this check.
            if (productType.equals("subs") && !billingClient_.w) {
                u_2.e("BillingClient", "Current client doesn't support subscriptions.");
                billingResult = f_2.l;
                reason = 9;
            } else if ((flowParams.b != null || flowParams.c != null || flowParams.d.b != null || flowParams.d.c != 0 || flowParams.d.d != 0 || flowParams.a || flowParams.g) && !billingClient_.y) {
                u_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                billingResult = f_2.f;
                reason = 18;
            } else if (skuDetailsList.size() > 1 && !billingClient_.C) {
                u_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                billingResult = f_2.m;
                reason = 19;
            } else if (!productDetailsList.isEmpty() && !billingClient_.D) {
                u_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                billingResult = f_2.o;
                reason = 20;
            } else {
                launchFlow:
                {
                    Callable callable;
                    // When y is true, a full parameter bundle is built for p; otherwise q_2 gets
                    // only the product id and type.
                    if (billingClient_.y) {
                        boolean pendingPurchasesSupported = billingClient_.z;
                        boolean alternativeBillingOnlySupported = billingClient_.G;
                        Bundle bundle = new Bundle();
                        bundle.putString("playBillingLibraryVersion", billingClient_.p);
                        com.android.billingclient.api.b_2.b_3 updateParams = flowParams.d;
                        int replacementMode = updateParams.d;
                        // A non-zero replacement mode d wins over c for the "prorationMode" key;
                        // both are 0 here, so the key is left out.
                        if (replacementMode != 0) {
                            bundle.putInt("prorationMode", replacementMode);
                        } else {
                            int prorationMode = updateParams.c;
                            if (prorationMode != 0) {
                                bundle.putInt("prorationMode", prorationMode);
                            }
                        }
                        if (!TextUtils.isEmpty(flowParams.b)) {
                            bundle.putString("accountId", flowParams.b);
                        }
                        if (!TextUtils.isEmpty(flowParams.c)) {
                            bundle.putString("obfuscatedProfileId", flowParams.c);
                        }
                        if (flowParams.g) {
                            bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                        }
                        if (!TextUtils.isEmpty(str)) {
                            bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(str)));
                        }
                        if (!TextUtils.isEmpty(flowParams.d.a)) {
                            bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
                        }
                        if (!TextUtils.isEmpty(str)) {
                            bundle.putString("oldSkuPurchaseId", str);
                        }
                        if (!TextUtils.isEmpty(flowParams.d.b)) {
                            bundle.putString("originalExternalTransactionId", flowParams.d.b);
                        }
                        if (!TextUtils.isEmpty(str)) {
                            bundle.putString("paymentsPurchaseParams", str);
                        }
                        // z and G are copied into the bundle as the pending-purchase and
                        // alternative-billing flags.
                        if (pendingPurchasesSupported) {
                            bundle.putBoolean("enablePendingPurchases", true);
                        }
                        if (alternativeBillingOnlySupported) {
                            bundle.putBoolean("enableAlternativeBilling", true);
                        }
                        if (!skuDetailsList.isEmpty()) {
                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                            new ArrayList<>();
                            new ArrayList<>();
                            new ArrayList<>();
                            new ArrayList<>();
                            Iterator skuTokenIterator = skuDetailsList.iterator();
                            if (skuTokenIterator.hasNext()) {
                                skuTokenIterator.next();
                                throw null;
                            }
                            if (!skuDetailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                            }
                            if (skuDetailsList.size() > 1) {
                                ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                if (1 < skuDetailsList.size()) {
                                    skuDetailsList.get(1);
                                    throw null;
                                }
                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                        } else {
                            // Each product adds its offer token, its f token when that is
                            // non-empty, and its g doc id when that is non-empty; entries after
                            // index 0 also add their id and type. With the one product here,
                            // offerTokens holds one token and additionalSkus stays empty, so those
                            // keys are omitted.
                            ArrayList<String> additionalSkus = new ArrayList<>(productDetailsList.size() - 1);
                            ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetailsList.size() - 1);
                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                            ArrayList<String> offerTokens = new ArrayList<>();
                            ArrayList<String> serializedDocIds = new ArrayList<>();
                            for (int index = 0; index < productDetailsList.size(); index++) {
                                com.android.billingclient.api.b_2.a_2 params = (com.android.billingclient.api.b_2.a_2) productDetailsList.get(index);
                                com.android.billingclient.api.d_2 paramDetails = params.a;
                                if (!paramDetails.f.isEmpty()) {
                                    skuDetailsTokens.add(paramDetails.f);
                                }
                                offerTokens.add(params.b);
                                String serializedDocId = paramDetails.g;
                                if (!TextUtils.isEmpty(serializedDocId)) {
                                    serializedDocIds.add(serializedDocId);
                                }
                                if (index > 0) {
                                    additionalSkus.add(((com.android.billingclient.api.b_2.a_2) productDetailsList.get(index)).a.c);
                                    additionalSkuTypes.add(((com.android.billingclient.api.b_2.a_2) productDetailsList.get(index)).a.d);
                                }
                            }
                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                            if (!skuDetailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                            }
                            if (!serializedDocIds.isEmpty()) {
                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                            }
                            if (!additionalSkus.isEmpty()) {
                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                        }
                        // An offer-token list needs A; without it, the flow stops with reason 21
                        // and f_2.n before any request is sent.
                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient_.A) {
                            billingResult = f_2.n;
                            reason = 21;
                            break launchFlow;
                        }
                        if (skuDetails != null) {
                            throw null;
                        }
                        com.android.billingclient.api.d_2 selectedDetails = productDetailsParams.a;
                        boolean hasSkuPackage;
                        // A non-empty packageName is sent as "skuPackageName" and sets
                        // hasSkuPackage, which decides the API version chosen below.
                        if (!TextUtils.isEmpty(selectedDetails.b.optString("packageName"))) {
                            bundle.putString("skuPackageName", selectedDetails.b.optString("packageName"));
                            hasSkuPackage = true;
                        } else {
                            hasSkuPackage = false;
                        }
                        if (!TextUtils.isEmpty(str)) {
                            bundle.putString("accountName", str);
                        }
                        // When the calling intent carries a "PROXY_PACKAGE" extra, its name and
                        // version are passed on; if that package is not installed, the version is
                        // sent as "package not found".
                        Intent intent = activity.getIntent();
                        if (intent == null) {
                            u_2.e("BillingClient", "Activity's intent is null.");
                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                            String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                            bundle.putString("proxyPackage", proxyPackage);
                            try {
                                bundle.putString("proxyPackageVersion",
                                        billingClient_.s.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                bundle.putString("proxyPackageVersion", "package not found");
                            }
                        }
                        // The version is picked in order: 17 when D is true and there are
                        // products, then 15 when B is true and a package name was found, then 9
                        // when z is true, otherwise 6; with D true and one product, the result is
                        // 17.
                        int apiVersion = billingClient_.D && !productDetailsList.isEmpty() ? 17 : billingClient_.B && hasSkuPackage ? 15 : billingClient_.z ? 9 : 6;
                        callable = new p(billingClient_, apiVersion, productId, productType, flowParams, bundle);
                    } else {
                        callable = new q_2(billingClient_, productId, productType);
                    }
                    // T gets the callable, 5000 ms and the client's handler, and get then waits at
                    // most 5000 ms for the response bundle.
                    Future future = billingClient_.T(callable, 5000L, null, handler);
                    Exception timeoutException;
                    awaitResult:
                    {
                        try {
                            try {
                                Bundle bundle2 = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                int responseCode = u_2.a(bundle2, "BillingClient");
                                String debugMessage = u_2.c(bundle2, "BillingClient");
                                // A non-zero response code is logged under 3 and posted to the
                                // handler as t_2 unless the thread was interrupted; the return
                                // skips the shared report at the end.
                                if (responseCode != 0) {
                                    u_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                    c_2 errorResult = new c_2();
                                    errorResult.a = responseCode;
                                    errorResult.b = debugMessage;
                                    billingClient_.t.a(i0_2.q(3, 2, errorResult));
                                    if (Thread.interrupted()) {
                                        return;
                                    }
                                    handler.post(new t_2(billingClient_, 0, errorResult));
                                    return;
                                }
                                // On response code 0, the BUY_INTENT PendingIntent is handed to
                                // ProxyBillingActivity, which the activity starts.
                                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                intent.putExtra("BUY_INTENT", (PendingIntent) bundle2.getParcelable("BUY_INTENT"));
                                activity.startActivity(intent);
                            } catch (TimeoutException e) {
                                timeoutException = e;
                                break awaitResult;
                            } catch (CancellationException e) {
                                timeoutException = e;
                                break awaitResult;
                            }
                        } catch (Exception e) {
                            u_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                            billingResult = f_2.j;
                            reason = 5;
                            break launchFlow;
                        }
                        c_2 okResult = f_2.a;
                        return;
                    }
                    u_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", timeoutException);
                    billingResult = f_2.k;
                    reason = 4;
                }
            }
        }
        // Shared report for every reason set above: it is logged with second code 2 and posted to
        // the handler; Thread.interrupted also clears the interrupt flag, and an interrupted
        // thread gets no post.
        billingClient_.t.a(i0_2.q(reason, 2, billingResult));
        if (!Thread.interrupted()) {
            handler.post(new t_2(billingClient_, 0, billingResult));
        }
    }


    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so this method starts MainActivity but does not
        // finish this activity.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }
}
