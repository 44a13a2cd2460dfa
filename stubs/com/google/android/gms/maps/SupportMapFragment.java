// Stand-in for the Maps SDK map fragment: a plain box whose map is ready once the fragment is created.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.os.RemoteException;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.maps.internal.IOnMapReadyCallback;
import com.google.android.gms.maps.internal.MapFragmentDelegate;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public class SupportMapFragment extends Fragment {
    public final DeferredLifecycleHelper lifecycleHelper = new DeferredLifecycleHelper();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MapFragmentDelegate delegate = new MapFragmentDelegate();
        lifecycleHelper.delegate = delegate;
        for (OnMapReadyCallback callback : lifecycleHelper.pendingCallbacks) {
            try {
                delegate.delegate.getMapAsync(new IOnMapReadyCallback(callback));
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        lifecycleHelper.pendingCallbacks.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty FrameLayout here; the Maps SDK fragment's view draws the map.
        return new FrameLayout(getActivity());
    }
}
