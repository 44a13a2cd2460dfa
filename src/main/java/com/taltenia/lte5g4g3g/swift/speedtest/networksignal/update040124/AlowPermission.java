/*
 * Asks the user to grant usage access and forwards to Main_DataUsage once checkPermission reports
 * the usage-stats app-op as allowed. Two images pulse in alpha at different speeds as decoration.
 * The button re-checks on every tap: without access it opens the system usage access settings and
 * relabels itself "Continue", so tapping again after returning from settings proceeds.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.MainActivity;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;
import androidx.appcompat.app.AppCompatActivity;

public class AlowPermission extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen and MainActivity is started in its place.
        super.onBackPressed();
        Intent intent=new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alow_permission);

        ImageView imageView27=findViewById(R.id.imageView27);
        // Fades from 20% to full opacity over 800 ms and repeats without end; fillAfter keeps the
        // final state if the animation ever stops.
        Animation slowPulse=new AlphaAnimation(0.2f,1.0f);
        slowPulse.setDuration(800);
        slowPulse.setRepeatCount(Animation.INFINITE);
        slowPulse.setFillAfter(true);
        imageView27.startAnimation(slowPulse);

        ImageView imageView30=findViewById(R.id.imageView30);
        // The same fade at twice the speed, 400 ms per cycle.
        Animation fastPulse=new AlphaAnimation(0.2f,1.0f);
        fastPulse.setDuration(400);
        fastPulse.setRepeatCount(Animation.INFINITE);
        fastPulse.setFillAfter(true);
        imageView30.startAnimation(fastPulse);

     TextView permissionButton=findViewById(R.id.textView4);
findViewById(R.id.textView4).setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // Checked on each tap rather than once, since access can change while the user is in the
        // settings screen.
        if (checkPermission() == false) {
                startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
                permissionButton.setText("Continue");
            } else {
                Intent intent1 = new Intent(getApplicationContext(), Main_DataUsage.class);
                startActivity(intent1);
            }
        }
    });
    }
    public static final int permissionStatus = 0;
    // True when usage access has been granted to this app
    boolean checkPermission() {
        AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        // Starts as MODE_IGNORED so that a failed package lookup, which the empty catch swallows,
        // makes the method return false.
        int mode = AppOpsManager.MODE_IGNORED;

        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), 0);
            // checkOpNoThrow reports the mode of the usage-stats app-op for this app's uid and
            // package; only MODE_ALLOWED counts as granted, so MODE_DEFAULT also returns false.
            mode = appOps.checkOpNoThrow("android:get_usage_stats", applicationInfo.uid, applicationInfo.packageName);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return (mode == AppOpsManager.MODE_ALLOWED);
    }
}
