// Stand-in for the ads SDK's native AdLoader builder delegate.
package app.ads.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.mx;
import com.google.android.gms.internal.ads.nn;
import com.google.android.gms.internal.ads.tm;

public final class g0_2 {
    public mx listener;

    public void c1(mx listener) throws RemoteException {
        this.listener = listener;
    }

    public void H2(nn options) throws RemoteException {
    }

    public void l4(tm options) throws RemoteException {
    }
}
