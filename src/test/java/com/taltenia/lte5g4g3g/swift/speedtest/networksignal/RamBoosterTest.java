package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class RamBoosterTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private void setAvailableMb(long mb) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = mb * 1024 * 1024;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // 64 GiB of 4 KiB blocks, 512 MiB of them free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 16777216, 131072, 131072);
        setAvailableMb(1024);
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.notes";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void showsMemoryAndStorageThenBoostReportsReleasedMemory() {
        RamBooster screen = Robolectric.buildActivity(RamBooster.class).setup().get();
        assertEquals("1 GB", ((TextView) screen.findViewById(R.id.textView19)).getText().toString());
        assertTrue(((ArcProgress) screen.findViewById(R.id.arc_progress2)).getProgress() > 0);
        assertEquals("64.00 Gb", ((TextView) screen.findViewById(R.id.textView22)).getText().toString());
        assertEquals("63.50 Gb", ((TextView) screen.findViewById(R.id.textView21)).getText().toString());
        assertEquals("512.00 MB", ((TextView) screen.findViewById(R.id.textView20)).getText().toString());
        assertEquals(99, ((ArcProgress) screen.findViewById(R.id.arc_progress1)).getProgress());

        setAvailableMb(1224);
        screen.findViewById(R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        assertEquals("org.example.notes", shadowOf(am).getBackgroundPackage());
        assertEquals(View.GONE, screen.findViewById(R.id.button2).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textView23).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.re_text_fi).getVisibility());
        assertEquals("Released 200.0MB of memory", ((TextView) screen.findViewById(R.id.textView25)).getText().toString());
        assertEquals("1.2 GB", ((TextView) screen.findViewById(R.id.textView19)).getText().toString());

        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
