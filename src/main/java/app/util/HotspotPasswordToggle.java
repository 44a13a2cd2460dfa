package app.util;

import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.Hotspot;

/**
 * Shows the hotspot password while checked and masks it otherwise.
 */
public final class HotspotPasswordToggle implements CompoundButton.OnCheckedChangeListener {
    public final Hotspot hotspot;

    public HotspotPasswordToggle(Hotspot hotspot) {
        this.hotspot = hotspot;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // A null transformation shows the text as typed.
        hotspot.passwordInput.setTransformationMethod(isChecked ? null : new PasswordTransformationMethod());
    }
}
