// Stand-in for the Maps SDK camera update factory: P1 = newLatLng, w1 = newCameraPosition.
package p4;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class a_2 {
    public f4.b_2 P1(LatLng target) throws RemoteException {
        return new f4.b_2(target);
    }

    public f4.b_2 w1(CameraPosition position) throws RemoteException {
        return new f4.b_2(position);
    }
}
