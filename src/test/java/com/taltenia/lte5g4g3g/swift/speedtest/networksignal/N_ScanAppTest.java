package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class N_ScanAppTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Robolectric's own external directory is named external-cache; the scan would take it all as cache. */
    static void useSdcard(TemporaryFolder tmp) throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(tmp.newFolder("sdcard").toPath());
    }

    /**
     * Creates parent folders and writes a zero-filled file of the given size under the external
     * storage root.
     */
    static File write(String path, int bytes) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[bytes]);
        return file;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void scanListsJunkWithTotalsAndCleanDeletesItThenCloseGoesHome() throws Exception {
        // The scan runs synchronously, so its results are on screen once setup returns and the
        // looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        useSdcard(tmp);
        // The junk is the cache file (2048 bytes, "2 kB") and the apk (3072 bytes, "3 kB"), 5 kB
        // in all. The photo is not junk.
        File cache = write("Android/data/org.example/cache/thumbs.bin", 2048);
        File apk = write("Download/old.apk", 3072);
        File photo = write("DCIM/photo.jpg", 4096);
        // User files whose path merely contains "cache" or ".apk" are no junk.
        File letter = write("Documents/cachet-recipes/letter.txt", 1024);
        File readme = write("Download/tool.apk.files/readme.txt", 1024);
        File notes = write("Download/setup.apk.notes", 1024);

        N_ScanApp scan = Robolectric.buildActivity(N_ScanApp.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 kB", text(scan, R.id.textView35));
        assertEquals("3 kB", text(scan, R.id.textView39));
        // The total is split across a number view and a unit view.
        assertEquals("5", text(scan, R.id.textView30));
        assertEquals("kB", text(scan, R.id.textView31));
        // The last scanned path is cut to its first 40 characters, plus "...".
        assertEquals(apk.getPath().substring(0, 40) + "...", text(scan, R.id.textView32));
        assertEquals(View.GONE, scan.findViewById(R.id.button3).getVisibility());

        // The result display runs on posted delays that end within 800 ms. Only then is the
        // progress bar hidden and the clean button shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(View.GONE, scan.findViewById(R.id.progressBar4).getVisibility());
        assertEquals(View.VISIBLE, scan.findViewById(R.id.button3).getVisibility());

        scan.findViewById(R.id.button3).performClick();
        assertFalse(cache.exists());
        // The emptied cache folder is deleted too, not just its file.
        assertFalse(cache.getParentFile().exists());
        assertFalse(apk.exists());
        assertTrue(photo.exists());
        assertTrue(letter.exists());
        assertTrue(readme.exists());
        assertTrue(notes.exists());
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(Finish_Junkfile.class.getName(), next.getComponent().getClassName());

        Finish_Junkfile done = Robolectric.buildActivity(Finish_Junkfile.class, next).setup().get();
        done.findViewById(R.id.imageView16).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backBeforeTheScanEndsFinishesAndStartsNoDisplayLoop() throws Exception {
        List<Runnable> scans = new ArrayList<>();
        // The scan is queued instead of run, so back is pressed while it is still pending.
        ShadowPausedAsyncTask.overrideExecutor(scans::add);
        useSdcard(tmp);
        write("Download/old.apk", 3072);
        ActivityController<N_ScanApp> controller = Robolectric.buildActivity(N_ScanApp.class).setup();
        N_ScanApp scan = controller.get();
        scan.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        assertTrue(scan.isFinishing());
        // The scan completes only after destroy, and it must leave no display-loop callback on the
        // handler.
        controller.pause().stop().destroy();
        scans.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(scan.handler.hasCallbacks(scan.updateRunnable));
    }
}
