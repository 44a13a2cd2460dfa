/*
 * Creator for a remote settings manager: the constructor passes a class name to
 * RemoteObjectCreator, and createFromBinder turns the returned binder into a
 * MobileAdsSettingManager, preferring an in-process object and otherwise wrapping the binder.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;

import dynamic.RemoteObjectCreator;

public final class MobileAdsSettingManagerCreator extends RemoteObjectCreator {
    public MobileAdsSettingManagerCreator() {
        super("com.google.android.gms.ads.MobileAdsSettingManagerCreatorImpl");
    }

    @Override
    public final Object createFromBinder(IBinder iBinder) {
        MobileAdsSettingManager mobileAdsSettingManager;
        // A null binder yields null rather than a wrapper.
        if (iBinder == null) {
            mobileAdsSettingManager = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
            if (queryLocalInterface instanceof MobileAdsSettingManager) {
                mobileAdsSettingManager = (MobileAdsSettingManager) queryLocalInterface;
            } else {
                mobileAdsSettingManager = new MobileAdsSettingManager(iBinder);
            }
        }
        return mobileAdsSettingManager;
    }
}
