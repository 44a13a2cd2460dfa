// Stand-in for the Maps SDK map fragment delegate: b.r1 (getMapAsync) hands over its one map at once.
package o4;

import android.os.RemoteException;

public final class g_2 implements f4.c_2 {
    public final g_2 b = this;
    public final a_2 map = new a_2(new p4.b_2());

    public void r1(f_2 callback) throws RemoteException {
        callback.a.a(map);
    }
}
