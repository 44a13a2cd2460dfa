package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.Splash_New.Load00;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124.MainBuyProductTest;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124.UsageHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a person would: the launcher activity from the manifest, then every screen the
 * app opens (tapping Next through the onboarding). Prints the screen it ends on with its texts and
 * writes target/screen.png. With -Dscreen=ClassName it then opens that screen from the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        phoneHost(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = open(intent);
        // At most 20 hops. Each hop idles one second of simulated time so splash timers can fire
        // and start the next screen.
        for (int step = 0; step < 20; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                current = open(next);
            } else if (current instanceof Load00) {
                current.findViewById(R.id.textView37).performClick();
            } else {
                // No new screen and not onboarding: this is where the app settles.
                break;
            }
        }
        String screen = System.getProperty("screen");
        if (screen != null && !screen.isEmpty()) {
            // The name is relative to this test's package, e.g. -Dscreen=ExitApp opens that class.
            current = open(new Intent().setClassName(app, getClass().getPackage().getName() + "." + screen));
            // Three simulated seconds let the opened screen finish its posted work before
            // printing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        System.out.println("Screen: " + current.getClass().getName());
        print(current.getWindow().getDecorView());
        View root = current.getWindow().getDecorView();
        // The decor view must be laid out. Zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** What every phone has and the bare host lacks: Wi-Fi DHCP info on loopback, a hotspot, netstats, the Play Store. */
    private static void phoneHost(Application app) throws Exception {
        WifiToolsTest.connectWifi(app, -60);
        // Screens that read the hotspot configuration need one, so an SSID and key are set.
        WifiConfiguration hotspot = new WifiConfiguration();
        hotspot.SSID = "MyAP";
        hotspot.preSharedKey = "secret12";
        app.getSystemService(WifiManager.class).setWifiApConfiguration(hotspot);
        UsageHost.service();
        MainBuyProductTest.installPlayStore();
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Only explicit intents work here. getComponent is null for an implicit intent, and this
        // line then throws.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        // Hidden or gone views are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out so the printout lists only visible words.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
