// Stand-in for the consent SDK's ConsentDebugSettings: Builder field a = the test device ids.
package com.google.android.ump;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class ConsentDebugSettings {
    public static final class Builder {
        public final List<String> a = new ArrayList<>();

        public Builder(Activity activity) {
        }

        public ConsentDebugSettings build() {
            // The test device ids in a are dropped here, unlike the consent SDK, which keeps them.
            return new ConsentDebugSettings();
        }
    }
}
