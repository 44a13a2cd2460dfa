/*
 * Runnable that holds four untyped arguments and a kind code, and casts them to the types that
 * kind expects when it runs. RewardedAdLoader.load posts a kind-0 instance to the q30.b executor,
 * so the rewarded ad load runs off the calling thread. Any other kind passes three of the
 * arguments to the static c41.c. The arguments are fixed at construction and only read in run.
 */
package ads.rewarded;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.a41;
import com.google.android.gms.internal.ads.av0;
import com.google.android.gms.internal.ads.c41;
import com.google.android.gms.internal.ads.k10;
import com.google.android.gms.internal.ads.l10;
import com.google.android.gms.internal.ads.ny;
import com.google.android.gms.internal.ads.oe1;
import com.google.android.gms.internal.ads.r01;
import com.google.android.gms.internal.ads.t00;
import com.google.android.gms.internal.ads.ve1;
import com.google.android.gms.internal.ads.x30;

import app.ads.client.InternalAdRequest;
import app.ads.client.RequestParcelFactory;

import adsdk.AdLoadRequest;

public final class DeferredTask implements Runnable{
    /**
     * Each argument is stored as Object, and its real type depends on kind. A wrong type shows up
     * only as a ClassCastException when run executes, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    // 0 loads a rewarded ad; any other value forwards the arguments to c41.c
    public final int kind;

    public DeferredTask(Object first,Object second,Object third,Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
         switch (kind) {
              case 0:
                // These casts follow the order RewardedAdLoader.load uses when it builds the task:
                // context, ad unit id, request, callback.
                Context context = (Context) first;
                String adUnitId = (String) second;
                AdLoadRequest adRequest = (AdLoadRequest) third;
                av0 callback = (av0) fourth;
                  try {
                      l10 loader = new l10(context, adUnitId);
                      InternalAdRequest internalRequest = adRequest.internalRequest;
                      try {
                          t00 service = loader.a;
                          // When loader.a is null, nothing is sent and this code never invokes the
                          // callback.
                          if (service != null) {
                              // The parcel is built from loader.b and the request's internal
                              // request. k10 pairs the callback with the loader, and that pair is
                              // what goes to the remote n3 call.
                              service.n3(RequestParcelFactory.create(loader.b, internalRequest), new k10(callback, loader));
                          }
                      } catch (RemoteException e) {
                          x30.i("#007 Could not call remote method.", e);
                      }
                  } catch (IllegalStateException e) {
                      ny.a(context).b("RewardedInterstitialAd.load", e);
                  }
                   break;
              default:
                   // The default branch expects, in order, an a41, a ve1, an oe1 and an r01.
                   a41 source = (a41) first;
                   ve1 value = (ve1) second;
                   oe1 options = (oe1) third;
                   r01 listener = (r01) fourth;
                   c41 target = source.d;
                   c41.c(value, options, listener);
          }
    }
}
