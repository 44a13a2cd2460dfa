package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.Splash_New.Load00;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Intent runSplash() {
        ActivityController<Plash> splash = Robolectric.buildActivity(Plash.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    @Test
    public void firstLaunchGoesThroughOnboardingToHome() {
        Intent next = runSplash();
        assertEquals(Load00.class.getName(), next.getComponent().getClassName());
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(app.getSharedPreferences("Cellular signal strength meter", 0).getBoolean("_LoadFist", true));

        Load00 onboarding = Robolectric.buildActivity(Load00.class, next).setup().get();
        TextView nextButton = onboarding.findViewById(R.id.textView37);
        nextButton.performClick();
        nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Start now", nextButton.getText().toString());
        assertNotNull(onboarding.getFragmentManager().findFragmentById(R.id.fragment_container));
        nextButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
    }
}
