// Stand-in for the ads SDK's app-open ad loader: a load succeeds at once with a blank ad.
package app.ads.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ug;

public final class k0_2 {
    public ug callback;

    public void q4(ug callback) throws RemoteException {
        this.callback = callback;
    }

    public void m4(Object request) throws RemoteException {
        if (callback != null) {
            callback.callback.onAdLoaded(new com.google.android.gms.ads.appopen.AppOpenAd());
        }
    }
}
