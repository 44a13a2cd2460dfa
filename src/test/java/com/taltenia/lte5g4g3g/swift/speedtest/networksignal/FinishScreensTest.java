package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FinishScreensTest {

    private static void assertClosesHome(Activity screen, int closeId) {
        screen.findViewById(closeId).performClick();
        // Close must start MainActivity itself, not just finish the screen.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void coolerShowsTheLoweredTemperatureAndClosesHome() {
        // The CPU temperature arrives as a long extra named temp_cpu.
        Intent intent = new Intent().putExtra("temp_cpu", 45L);
        Finish_Cooler screen = Robolectric.buildActivity(Finish_Cooler.class, intent).setup().get();
        String shown = ((TextView) screen.findViewById(R.id.textView15)).getText().toString();
        // From 45 the shown value lands between 41 and 43 °C, because the exact drop varies
        // between runs.
        assertTrue(shown, shown.matches("4[123] °C"));
        assertClosesHome(screen, R.id.imageView55);
    }

    @Test
    public void resultScreensFinishWhenBackTakesThemHome() {
        for (Class<? extends Activity> type : java.util.List.of(Finish_Cooler.class, Finish_Junkfile.class, Finish_securyti.class)) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            // Back must both start MainActivity and finish the result screen.
            screen.onBackPressed();
            assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            // The class name is the failure message, which shows which screen did not finish.
            assertTrue(type.getSimpleName(), screen.isFinishing());
        }
    }

    @Test
    public void securityRateOpensTheStorePageAndCloseGoesHome() {
        Finish_securyti screen = Robolectric.buildActivity(Finish_securyti.class).setup().get();
        screen.findViewById(R.id.button3).performClick();
        Intent rate = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate button opens the http store page for this app's package id.
        assertEquals("http://play.google.com/store/apps/details?id=com.taltenia.lte5g4g3g.swift.speedtest.networksignal",
                rate.getDataString());
        assertClosesHome(screen, R.id.imageView3);
    }
}
