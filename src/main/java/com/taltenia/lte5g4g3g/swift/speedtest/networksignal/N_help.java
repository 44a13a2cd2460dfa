/*
 * Help screen that fades an image in and out and switches it among three help drawables every four
 * seconds. A Timer thread fires ImageSwitchTask, which posts ImageSwitchRunnable to the UI thread,
 * because Android views may only be changed there. The runnable advances the static imageIndex.
 * The timer is cancelled on back and on destroy.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class N_help extends BaseActivity {
    /**
     * Because this is static, the position in the cycle carries over to later instances of this
     * screen. It takes values from 0 to 3.
     */
    public static int imageIndex = 0;
    public ImageView helpImage;
    public Timer timer;
    public final int[] helpImages = new int[]{R.drawable.help1, R.drawable.help2, R.drawable.help3};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_nhelp);
        this.findViewById(R.id.imageView21).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                N_help.this.onBackPressed();
            }
        });
        this.helpImage = this.findViewById(R.id.imageView61);
        Animation alpha = AnimationUtils.loadAnimation(this.getBaseContext(), R.anim.alpha_repeat);
        this.helpImage.startAnimation(alpha);
        this.timer = new Timer();
        // The first switch comes after 4000 ms, then one every 4000 ms at a fixed rate.
        this.timer.scheduleAtFixedRate(new N_help.ImageSwitchTask(this), 4000L, 4000L);

        SharedPreferences app_preferences = this.getSharedPreferences("Cellular signal strength meter", 0);
        SharedPreferences.Editor editor = app_preferences.edit();
        int Premium = app_preferences.getInt("Premium", 0);
        if ((Premium == 0)) {
            boolean isRemoveAd = app_preferences.getBoolean("isRemoveAd", false);
            if ((!isRemoveAd)) {
                AdHelper.initAds(this);
                AdHelper.loadNativeAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                findViewById(R.id.my_template).setVisibility(View.GONE);

            }
        }

    }

    @Override
    public final void onBackPressed() {
        try {
            // The timer is cancelled before leaving so no more switches are posted, and any
            // exception from cancel is ignored. This handler does not call the default back
            // behavior; it only starts MainActivity.
            this.timer.cancel();
        } catch (Exception e) {
            ;
        }
        this.startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.timer.cancel();
    }

    public final static class ImageSwitchTask extends TimerTask {
        public final N_help help;

        public ImageSwitchTask(N_help help) {
            super();
            this.help = help;
        }

        @Override
        public void run() {
            N_help.ImageSwitchTask.ImageSwitchRunnable r = new N_help.ImageSwitchTask.ImageSwitchRunnable(this);
            this.help.runOnUiThread(r);
        }

        // shows the next help image; past the last one the index wraps to 0
        public final static class ImageSwitchRunnable implements Runnable {
            public final N_help.ImageSwitchTask task;

            public ImageSwitchRunnable(N_help.ImageSwitchTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                // Trace with three images: indexes 0, 1 and 2 show help1, help2 and help3 and step
                // to 1, 2 and 3. At 3 no image is set and the index drops to 0, so one tick in
                // four leaves the image unchanged.
                int nextIndex = 0;
                int index;
                if (N_help.imageIndex < this.task.help.helpImages.length) {
                    index = N_help.imageIndex;
                    this.task.help.helpImage.setImageDrawable(this.task.help.getResources().getDrawable(this.task.help.helpImages[index]));
                    index = N_help.imageIndex;
                    nextIndex = index + 1;
                }

                N_help.imageIndex = nextIndex;
            }
        }
    }
}
