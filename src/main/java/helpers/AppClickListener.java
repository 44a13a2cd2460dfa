package helpers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.N_CleanMemory;

/** Row tap in the app list: remembers the package and starts its uninstall. */
public class AppClickListener implements AdapterView.OnItemClickListener {
    private final N_CleanMemory activity;

    public AppClickListener(N_CleanMemory activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes launchableApps, so that list must stay in the adapter's order.
        String pkg = activity.launchableApps.get(position).packageName;
        activity.lastRemovedPackage = pkg;
        // The package and pendingAction are stored before the uninstall screen opens, so they are
        // set when the activity resumes.
        activity.pendingAction = 1;
        activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + pkg)));
    }
}
