package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class N_CleanMemoryTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Installs a package with a MAIN/LAUNCHER activity, the kind the screen lists. A real file on
     * disk backs the size column.
     */
    private PackageInfo installLaunchable(String pkg, String label) throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        File apk = tmp.newFile(label + ".apk");
        // 3072 zero bytes, shown as "3 kB" in the row.
        Files.write(apk.toPath(), new byte[3072]);
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "2.1";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
        info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = apk.getPath();
        pm.installPackage(info);
        ComponentName main = new ComponentName(info.packageName, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
        return info;
    }

    @Test
    public void listsLaunchableAppsAndDropsTheRowOnceUninstalled() throws Exception {
        // AsyncTask work runs at once on the calling thread, so loading is done by the time setup
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = installLaunchable("org.example.notes", "Notes");

        ActivityController<N_CleanMemory> controller = Robolectric.buildActivity(N_CleanMemory.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        N_CleanMemory screen = controller.get();
        ListView list = screen.findViewById(R.id.listapp);
        // Only the package installed above is expected, and the spinner is hidden once loading
        // ends.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar2).getVisibility());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Notes", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
        assertEquals("2.1", ((TextView) row.findViewById(R.id.app_version)).getText().toString());
        assertEquals("3 kB", ((TextView) row.findViewById(R.id.app_size)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.app_icon)).getDrawable());

        // A row click asks to uninstall that package, via ACTION_DELETE with a package: URI.
        list.performItemClick(row, 0, 0);
        Intent uninstall = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:org.example.notes", uninstall.getDataString());

        // Resuming reloads the list, so the removed package's row disappears. The second
        // pause/resume checks that the count stays 0 rather than rows coming back or doubling.
        pm.removePackage(info.packageName);
        controller.pause().resume();
        assertEquals(0, list.getAdapter().getCount());
        controller.pause().resume();
        assertEquals(0, list.getAdapter().getCount());

        // Back starts MainActivity and finishes this screen.
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void appsLoadedInTheBackgroundReachTheListOnlyOnTheUiThread() throws Exception {
        List<Runnable> loads = new ArrayList<>();
        // Background loads are queued instead of run. Each then runs on its own thread, so a
        // loaded app can reach the list only through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        installLaunchable("org.example.notes", "Notes");
        installLaunchable("org.example.maps", "Maps");
        N_CleanMemory screen = Robolectric.buildActivity(N_CleanMemory.class).setup().get();
        ListView list = screen.findViewById(R.id.listapp);
        while (!loads.isEmpty()) {
            Thread load = new Thread(loads.remove(0));
            load.start();
            // The thread is joined first, so its result is already waiting on the main looper when
            // the layout pass happens.
            load.join();
            // A layout pass resizes the list while the loaded app waits for the UI thread.
            list.layout(0, 0, list.getWidth(), list.getHeight() - 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Both apps arrive despite the resize between loads.
        assertEquals(2, list.getAdapter().getCount());
    }
}
