// Stand-in for the Maps SDK map fragment: a plain box whose map is ready once the fragment is created.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.os.RemoteException;

public class SupportMapFragment extends Fragment {
    public final o4.h_2 X = new o4.h_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        o4.g_2 delegate = new o4.g_2();
        X.a = delegate;
        for (o4.c_2 callback : X.h) {
            try {
                delegate.b.r1(new o4.f_2(callback));
            } catch (RemoteException e) {
                throw new q4.b_2(e);
            }
        }
        X.h.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(getActivity());
    }
}
