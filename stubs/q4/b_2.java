// Stand-in for the Maps SDK RuntimeRemoteException.
package q4;

import android.os.RemoteException;

public final class b_2 extends RuntimeException {
    public b_2(RemoteException cause) {
        super(cause);
    }
}
