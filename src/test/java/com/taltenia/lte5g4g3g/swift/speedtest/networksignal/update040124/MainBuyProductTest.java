package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.d_2;
import com.google.android.ads.nativetemplates.TemplateView;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.MainActivity;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.Splash_New.WelcomeBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MainBuyProductTest {

    private ActivityController<MainBuyProduct> screen;

    @Before
    public void playStoreInstalled() {
        // Runs before every test, so the billing client can bind to a store service from the first
        // screen on.
        installPlayStore();
    }

    /** The Play Store's billing service, which the billing client binds to. */
    public static void installPlayStore() {
        // The service must be reachable through the billing BIND action, or the billing client has
        // nothing to bind.
        ComponentName service = new ComponentName("com.android.vending", "com.google.android.finsky.billing.iab.InAppBillingService");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addServiceIfNotPresent(service);
        pm.addIntentFilterForService(service, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
    }

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE. This file holds the isRemoveAd flag that the ad screens read.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Cellular signal strength meter", 0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the purchase screen from the home screen's button and lets the billing client connect. */
    private MainBuyProduct open() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_remove_ads).performClick();
        // Starts the purchase screen with exactly the intent the home button fired.
        screen = Robolectric.buildActivity(MainBuyProduct.class, shadowOf(home).getNextStartedActivity()).setup();
        // Lets the billing connection and product query finish before the screen is used.
        idle();
        return screen.get();
    }

    /** Presses buy and lets the store's purchase dialog answer. */
    private void buy(MainBuyProduct buy) {
        buy.findViewById(R.id.textView89).performClick();
        // The buy press starts ProxyBillingActivity. Building it runs the purchase flow, and idle
        // delivers the result.
        Robolectric.buildActivity(ProxyBillingActivity.class, shadowOf(buy).getNextStartedActivity()).setup();
        idle();
    }

    private static void assertHome(Intent started) {
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void homeButtonOpensScreenWithProductAndBuyStartsPurchaseFlow() {
        MainBuyProduct buy = open();
        assertEquals(1, buy.productList.size());
        assertEquals("remove_ads", ((d_2) buy.productList.get(0)).c);
        buy.findViewById(R.id.textView89).performClick();
        Intent flow = shadowOf(buy).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), flow.getComponent().getClassName());
    }

    @Test
    public void unpaidPurchaseStoresNothingAndAdsStayOn() {
        MainBuyProduct buy = open();
        buy(buy);
        assertFalse(prefs().getBoolean("isRemoveAd", false));
        // An unpaid purchase must neither close the screen nor navigate anywhere.
        assertFalse(buy.isFinishing());
        assertNull(shadowOf(buy).getNextStartedActivity());
        TemplateView template = Robolectric.buildActivity(WelcomeBack.class).setup().get().findViewById(R.id.my_template);
        assertEquals(View.VISIBLE, template.getVisibility());
        assertNotNull(template.nativeAd);
    }

    @Test
    public void paidPurchaseIsAcknowledgedAndTurnsAdsOff() {
        MainBuyProduct buy = open();
        // Makes only the next purchase come back paid; the default outcome is unpaid, as in the
        // test above.
        a_2.setNextPurchasePaid(true);
        buy(buy);
        assertTrue(a_2.owned.get(a_2.owned.size() - 1).optBoolean("acknowledged"));
        assertTrue(prefs().getBoolean("isRemoveAd", false));
        assertTrue(buy.isFinishing());
        assertHome(shadowOf(buy).getNextStartedActivity());
        TemplateView template = Robolectric.buildActivity(WelcomeBack.class).setup().get().findViewById(R.id.my_template);
        assertEquals(View.GONE, template.getVisibility());
        assertNull(template.nativeAd);
    }

    @Test
    public void ownedUnacknowledgedPurchaseFoundOnResumeTurnsAdsOff() {
        MainBuyProduct buy = open();
        a_2.addOwnedPurchase("remove_ads");
        // Pausing and resuming makes the screen query owned purchases again, and an unacknowledged
        // one must be acknowledged and honoured.
        screen.pause().resume();
        idle();
        assertTrue(a_2.owned.get(a_2.owned.size() - 1).optBoolean("acknowledged"));
        assertTrue(prefs().getBoolean("isRemoveAd", false));
        assertTrue(buy.isFinishing());
        assertHome(shadowOf(buy).getNextStartedActivity());
    }

    @Test
    public void backGoesHome() {
        MainBuyProduct buy = open();
        buy.findViewById(R.id.imageView21).performClick();
        assertHome(shadowOf(buy).getNextStartedActivity());
    }
}
