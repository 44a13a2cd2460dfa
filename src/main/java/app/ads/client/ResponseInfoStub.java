/*
 * Server side of the response-info binder interface, plus asInterface for the client side. F4
 * dispatches incoming transaction codes 1 to 6, writes a no-exception header, then writes one
 * value taken from the instance. Codes 1, 2 and 6 share the string write at the end of the method.
 * The casts to vh0 mean the dispatch only works when the concrete subclass is vh0.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.mf;
import com.google.android.gms.internal.ads.nf;
import com.google.android.gms.internal.ads.vh0;

public abstract class ResponseInfoStub extends mf implements ResponseInfo {
    public ResponseInfoStub() {
        super("com.google.android.gms.ads.internal.client.IResponseInfo");
    }

    // Returns the local implementation when the binder lives in this process, otherwise a proxy
    public static ResponseInfo asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
        if (local instanceof ResponseInfo) {
            return (ResponseInfo) local;
        }
        return new ResponseInfoProxy(binder);
    }

    @Override // com.google.android.gms.internal.ads.mf
    public final boolean F4(int code, Parcel data, Parcel reply) {
        String string;
        switch (code) {
            case 1: {
                vh0 info = (vh0) this;
                reply.writeNoException();
                string = info.o;
                break;
            }
            case 2: {
                vh0 info = (vh0) this;
                reply.writeNoException();
                string = info.p;
                break;
            }
            case 3: {
                vh0 info = (vh0) this;
                reply.writeNoException();
                // Code 3 writes the list s with writeTypedList rather than a string, so it returns
                // here instead of reaching the shared writeString.
                reply.writeTypedList(info.s);
                return true;
            }
            case 4: {
                // Here e() runs before writeNoException, so its value is computed before the reply
                // header is written.
                Parcelable parcelable = ((vh0) this).e();
                reply.writeNoException();
                nf.d(reply, parcelable);
                return true;
            }
            case 5: {
                vh0 info = (vh0) this;
                reply.writeNoException();
                nf.d(reply, info.w);
                return true;
            }
            case 6: {
                vh0 info = (vh0) this;
                reply.writeNoException();
                string = info.q;
                break;
            }
            default:
                // Unrecognised codes return false, so the call is reported as not handled.
                return false;
        }
        reply.writeString(string);
        return true;
    }
}
