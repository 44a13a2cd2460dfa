package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class N_StorageTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The media store: one file per collection (Robolectric's own fake lists every file in each). */
    public static class Media extends ContentProvider {
        /**
         * This map is shared across tests and keyed by collection URI. Every collection the screen
         * queries needs an entry, or query fails on a null file.
         */
        static final Map<Uri, File> FILES = new HashMap<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection as its columns, and addRow needs exactly
            // that many values. So the screen must ask for one column, the path.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {FILES.get(uri).getPath()});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static String text(N_Storage s, int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }

    private static String openedType(N_Storage s, int row) {
        s.findViewById(row).performClick();
        return shadowOf(s).getNextStartedActivity().getType();
    }

    @Test
    public void showsStorageAndMediaThenCleansCheckedJunk() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        N_ScanAppTest.useSdcard(tmp);
        // 4 GiB of 4 KiB blocks, 1 GiB of them free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1048576, 262144, 262144);
        File cache = N_ScanAppTest.write("Android/data/org.example/cache/thumbs.bin", 2048);
        File apk = N_ScanAppTest.write("Download/old.apk", 3072);
        // User files whose path merely contains "cache" or ".apk" are no junk.
        File letter = N_ScanAppTest.write("Documents/cachet-recipes/letter.txt", 1024);
        N_ScanAppTest.write("Download/setup.apk.notes", 1024);
        // Registered under MediaStore.AUTHORITY so the screen's media queries reach Media instead
        // of Robolectric's fake.
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
        Media.FILES.put(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, N_ScanAppTest.write("DCIM/photo.jpg", 4096));
        Media.FILES.put(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, N_ScanAppTest.write("Movies/clip.mp4", 1536));
        Media.FILES.put(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, N_ScanAppTest.write("Music/song.mp3", 1024));
        Context app = RuntimeEnvironment.getApplication();
        // Counted before the screen opens, since the label must equal the installed app count.
        int apps = app.getPackageManager().getInstalledApplications(0).size();

        N_Storage screen = Robolectric.buildActivity(N_Storage.class).setup().get();
        // Two seconds lets delayed updates finish before the labels are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // 1048576 − 262144 = 786432 used blocks of 4 KiB, which is 3 GiB. It shows as "3 GB" and
        // as 75 on the progress bar, while the 262144 free blocks show as "1 GB".
        assertEquals("/4 GB", text(screen, R.id.textView42));
        assertEquals("3 GB", text(screen, R.id.textView3));
        assertEquals("3 GB", text(screen, R.id.textView43));
        assertEquals("1 GB", text(screen, R.id.textView44));
        // The junk is the 2 kB cache plus the 3 kB apk. The letter and setup.apk.notes are not
        // counted.
        assertEquals("(5 kB)", text(screen, R.id.textView41));
        assertEquals("2 kB", text(screen, R.id.textView154));
        assertEquals("3 kB", text(screen, R.id.textView155));
        assertEquals("4 kB", text(screen, R.id.textView46));
        // 1536 bytes keeps one decimal: "1.5 kB".
        assertEquals("1.5 kB", text(screen, R.id.textView47));
        assertEquals("1 kB", text(screen, R.id.textView48));
        assertEquals(apps + " apps", text(screen, R.id.textView49));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.progressBar).getVisibility());
        assertEquals(75, ((ProgressBar) screen.findViewById(R.id.progressBar)).getProgress());
        assertEquals(View.GONE, screen.findViewById(R.id.imageView22).getVisibility());
        assertTrue(screen.findViewById(R.id.re_cleannow).isEnabled());

        // Each media row starts an intent typed with the wildcard MIME type of its collection.
        assertEquals("image/*", openedType(screen, R.id.re_images));
        assertEquals("video/*", openedType(screen, R.id.re_videos));
        assertEquals("audio/*", openedType(screen, R.id.re_audio));

        // Both boxes start ticked; unticking the apk box spares the apk, the cache still goes.
        ((android.widget.CheckBox) screen.findViewById(R.id.checkBox6)).setChecked(false);
        screen.findViewById(R.id.re_cleannow).performClick();
        // Cleaning waits for the confirmation dialog, and nothing is deleted before its positive
        // button.
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(cache.exists());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cache.exists());
        assertTrue(apk.exists());
        assertTrue(letter.exists());
        // After cleaning, the finish row replaces the clean button and the cache row is hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.re_finish).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.re_cleannow).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.re_cache).getVisibility());

        // Back starts MainActivity and finishes this screen.
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
