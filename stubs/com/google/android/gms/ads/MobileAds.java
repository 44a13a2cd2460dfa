// Stand-in for the ads SDK's MobileAds: initializing does nothing here.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static void initialize(Context context) {
    }
}
