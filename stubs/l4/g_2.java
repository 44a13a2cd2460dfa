// Stand-in for the Maps SDK bitmap descriptor factory: i() = defaultMarker.
package l4;

import android.os.RemoteException;

public final class g_2 {
    public f4.b_2 i() throws RemoteException {
        return new f4.b_2("defaultMarker");
    }
}
