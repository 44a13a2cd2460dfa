// Stand-in for the Maps SDK UiSettings delegate.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public final class IUiSettingsDelegate {
    public void C4() throws RemoteException {
    }
}
