/*
 * Client proxy for the second loader binder interface, built the same way as the first: write the
 * wrapper, name, int and a second wrapper, transact, and convert the reply with rv.f. Both methods
 * send an identical argument layout and differ only in the code, 3 or 2.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.rv;

import dynamic.WrappedObject;
import dynamic.WrappedObjectBinder;
import ipc.InterfaceProxy;
import ipc.ParcelCodec;

public final class DynamiteLoaderV2Proxy extends InterfaceProxy {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final WrappedObject createModuleWithContextV2(WrappedObjectBinder wrapper, String name, int value, WrappedObjectBinder extraWrapper) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelCodec.writeInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        ParcelCodec.writeInterface(data, extraWrapper);
        return rv.f(transactForReply(data, 3));
    }

    public final WrappedObject createModuleV2(WrappedObjectBinder wrapper, String name, int value, WrappedObjectBinder extraWrapper) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelCodec.writeInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        ParcelCodec.writeInterface(data, extraWrapper);
        // Code 2 here belongs to this interface's descriptor, not to the code 2 of the first
        // loader.
        return rv.f(transactForReply(data, 2));
    }
}
