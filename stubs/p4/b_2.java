// Stand-in for the Maps SDK map delegate: keeps the markers and the camera it is given; z2 = on map loaded.
package p4;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    public final List<q4.a_2> markers = new ArrayList<>();
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0);

    public void z2(o4.i_2 callback) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(callback.a::onMapLoaded);
    }

    public void q2() throws RemoteException {
    }

    public UiSettingsDelegate o1() throws RemoteException {
        return new UiSettingsDelegate();
    }

    public void A1() throws RemoteException {
    }

    public void I0(q4.a_2 marker) throws RemoteException {
        markers.add(marker);
    }

    public void v3(f4.b_2 update) throws RemoteException {
        if (update.a instanceof LatLng) {
            camera = new CameraPosition((LatLng) update.a, camera.zoom, camera.tilt, camera.bearing);
        } else {
            camera = (CameraPosition) update.a;
        }
    }

    public static final class UiSettingsDelegate {
        public void C4() throws RemoteException {
        }
    }
}
