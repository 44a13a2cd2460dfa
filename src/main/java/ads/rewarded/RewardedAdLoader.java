/*
 * Loads a rewarded ad. It checks its inputs on the main thread, then either hands the work to a
 * DeferredTask on the q30.b executor or does the same load inline. The inline load builds an l10
 * from the context and ad unit id. When the loader's service a is non-null, it sends a request
 * parcel plus a k10 that wraps the callback. Subclasses supply getRequestManager and show.
 */
package ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.av0;
import com.google.android.gms.internal.ads.cl;
import com.google.android.gms.internal.ads.k10;
import com.google.android.gms.internal.ads.l10;
import com.google.android.gms.internal.ads.lm;
import com.google.android.gms.internal.ads.q30;
import com.google.android.gms.internal.ads.t00;
import com.google.android.gms.internal.ads.x30;

import app.ads.client.ClientSettings;
import app.ads.client.InternalAdRequest;
import app.ads.client.RequestParcelFactory;

import adsdk.AdDetails;
import adsdk.AdLoadRequest;

import common.ThreadChecks;

public abstract class RewardedAdLoader {

    public static void load(
      final Context context, final String adUnitId,
      final AdLoadRequest adRequest,
      final av0 callback) {
    // adRequest and callback are not checked. A null adRequest fails with NullPointerException
    // when internalRequest is read, either inline or inside the deferred task.
    if (context == null) {
      throw new NullPointerException("Context cannot be null.");
    }
    if (adUnitId == null) {
      throw new NullPointerException("AdUnitId cannot be null.");
    }
    ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
    cl.a(context);
    // When both flags are on, the load runs on a background executor instead.
    if (((Boolean) lm.k.e()).booleanValue()) {
      if (((Boolean) ClientSettings.instance.flags.a(cl.x9)).booleanValue()) {
        // After this return, the caller sees no exceptions from the load. An IllegalStateException
        // on the background path is caught inside DeferredTask instead.
        q30.b.execute(new DeferredTask(context, adUnitId, adRequest, callback,0));
        return;
      }
    }
    l10 loader = new l10(context, adUnitId);
    InternalAdRequest internalRequest = adRequest.internalRequest;
    try {
      t00 service = loader.a;
      if (service != null) {
        service.n3(RequestParcelFactory.create(loader.b, internalRequest), new k10(callback, loader));
      }
    } catch (RemoteException e) {
      x30.i("#007 Could not call remote method.", e);
    }
  }

  public abstract AdDetails getRequestManager();
    public abstract void show(final Activity activity);
}
