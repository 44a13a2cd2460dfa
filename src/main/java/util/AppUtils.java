package util;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.util.AppInitializer;

/** Screen setup and the scan animations of N_Storage. */
public final class AppUtils {
    public static void setupActivity(Activity activity) {
        AppInitializer.init(activity);
    }

    /** Ends the scan icon's rotation and hides it. */
    public static void stopAnimation(ImageView view) {
        // The rotation is cleared before hiding, so no animation stays attached to the gone view.
        view.clearAnimation();
        view.setVisibility(View.GONE);
    }

    /** Moves a progress bar from one value to another over the animation's duration. */
    public static class ProgressBarAnimation extends Animation {
        private final ProgressBar bar;
        private final float from;
        private final float to;

        public ProgressBarAnimation(ProgressBar bar, float from, float to) {
            this.bar = bar;
            this.from = from;
            this.to = to;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Progress is linear in interpolated time, e.g. from 0 to 80 at 0.5 gives 40. The int
            // cast truncates, so 40.9 shows as 40.
            bar.setProgress((int) (from + (to - from) * interpolatedTime));
        }
    }
}
