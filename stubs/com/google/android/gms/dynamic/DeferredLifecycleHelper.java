// Stand-in for the Maps SDK fragment delegate helper: delegate is the created delegate, pendingCallbacks the waiting callbacks.
package com.google.android.gms.dynamic;

import com.google.android.gms.maps.OnMapReadyCallback;

import java.util.ArrayList;
import java.util.List;

public final class DeferredLifecycleHelper {
    public LifecycleDelegate delegate;
    public final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
}
