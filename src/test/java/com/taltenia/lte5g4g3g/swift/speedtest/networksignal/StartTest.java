package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.Splash_New.Load00;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.Splash_New.WelcomeBack;

import onboarding.OnboardingPage3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The splash and onboarding screens keep their state in this preferences file, so tests seed
     * and read it directly.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("Cellular signal strength meter", 0);

    /**
     * Throws a NullPointerException if the activity started nothing.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private Plash runSplash() {
        // The running arc animation lets Robolectric's clock run through the 7 s countdown.
        Plash splash = Robolectric.buildActivity(Plash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Done.", ((TextView) splash.findViewById(R.id.textView39)).getText().toString());
        assertEquals(100, ((ArcProgress) splash.findViewById(R.id.arc_progress12)).getProgress());
        return splash;
    }

    @Test
    public void firstLaunchGoesThroughOnboardingToHome() {
        Plash splash = runSplash();
        // A first launch records a positive LongTimeShowAdOpen and clears _LoadFist, whose absence
        // counts as a first launch.
        assertTrue(prefs.getLong("LongTimeShowAdOpen", 0) > 0);
        assertFalse(prefs.getBoolean("_LoadFist", true));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(Load00.class.getName(), intent.getComponent().getClassName());

        // The onboarding screen is built from the splash's own intent, so any extras that intent
        // carries reach it.
        Load00 onboarding = Robolectric.buildActivity(Load00.class, intent).setup().get();
        TextView nextButton = onboarding.findViewById(R.id.textView37);
        // Two clicks move from the first page to the third, and idling lets the page change settle
        // before the label is read.
        nextButton.performClick();
        nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Start now", nextButton.getText().toString());
        // On the last page the same button opens home.
        nextButton.performClick();
        assertEquals(MainActivity.class.getName(), next(onboarding));
    }

    @Test
    public void laterLaunchOpensHome() {
        // Setting _LoadFist to false marks a later launch, which skips onboarding.
        prefs.edit().putBoolean("_LoadFist", false).commit();
        assertEquals(MainActivity.class.getName(), next(runSplash()));
    }

    @Test
    public void premiumLaunchOpensHomeWhenTheArcIsFull() {
        prefs.edit().putInt("Premium", 1).putBoolean("_LoadFist", false).commit();
        Plash splash = Robolectric.buildActivity(Plash.class).setup().get();
        // Eight seconds of idling covers the 7 s countdown, and home opens at its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(MainActivity.class.getName(), next(splash));
    }

    @Test
    public void indicatorShowsAndHighlightsItsPage() {
        Load00 onboarding = Robolectric.buildActivity(Load00.class).setup().get();
        ImageView third = onboarding.findViewById(R.id.imageView57);
        // Clicking the third dot jumps straight to the last page: that dot is tinted #009688, the
        // others #C1DDDB, and the button reads Start now.
        third.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(onboarding.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof OnboardingPage3);
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#009688"), PorterDuff.Mode.SRC_ATOP), third.getColorFilter());
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#C1DDDB"), PorterDuff.Mode.SRC_ATOP),
                ((ImageView) onboarding.findViewById(R.id.imageView59)).getColorFilter());
        assertEquals("Start now", ((TextView) onboarding.findViewById(R.id.textView37)).getText().toString());
    }

    @Test
    public void homeBackOpensExitWhoseRateButtonOpensTheStore() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back on home starts the exit screen.
        home.onBackPressed();
        Intent exit = shadowOf(home).getNextStartedActivity();
        assertEquals(ExitApp.class.getName(), exit.getComponent().getClassName());

        ExitApp exitApp = Robolectric.buildActivity(ExitApp.class, exit).setup().get();
        // button7 is the rate button; it sends ACTION_VIEW for this package's store page.
        exitApp.findViewById(R.id.button7).performClick();
        Intent store = shadowOf(exitApp).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.taltenia.lte5g4g3g.swift.speedtest.networksignal",
                store.getDataString());
    }

    @Test
    public void welcomeBackButtonOpensHome() {
        WelcomeBack welcome = Robolectric.buildActivity(WelcomeBack.class).setup().get();
        welcome.findViewById(R.id.textView41).performClick();
        assertEquals(MainActivity.class.getName(), next(welcome));
    }
}
