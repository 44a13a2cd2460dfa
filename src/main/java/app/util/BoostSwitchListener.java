package app.util;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.Hotspot;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

/**
 * Stores the boost state as mypress:std_a (1 on, 0 off), switches the boost and shows its views.
 */
public final class BoostSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final Hotspot hotspot;
    public final ImageView offImage;

    public BoostSwitchListener(Hotspot hotspot, ImageView offImage) {
        this.hotspot = hotspot;
        this.offImage = offImage;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // commit writes synchronously, so the stored state is on disk before the boost is
        // switched.
        hotspot.getSharedPreferences("mypress", Context.MODE_PRIVATE).edit().putInt("std_a", isChecked ? 1 : 0).commit();
        if (isChecked) {
            BoostController.enable(hotspot);
        } else {
            BoostController.disable(hotspot);
        }
        // re_ware and the rocket show only while the boost is on. offImage shows only while it is
        // off.
        int on = isChecked ? View.VISIBLE : View.GONE;
        hotspot.findViewById(R.id.re_ware).setVisibility(on);
        hotspot.rocketImage.setVisibility(on);
        offImage.setVisibility(isChecked ? View.GONE : View.VISIBLE);
    }
}
