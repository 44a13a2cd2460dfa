/*
 * Client proxy for the module loader binder interface. Each method builds a request with
 * obtainRequest, writes the caller's wrapper, the name and the remaining arguments in a fixed
 * order, and sends it under its own transaction code (2, 4, 7 or 8). rv.f then turns the reply
 * into a WrappedObject. The write order and the codes must match what the remote side reads, or
 * the call reaches the wrong method or misreads its arguments.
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

public final class DynamiteLoaderProxy extends InterfaceProxy {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final WrappedObject createModule(WrappedObjectBinder wrapper, String name, int value) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelCodec.writeInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        return rv.f(transactForReply(data, 4));
    }

    public final WrappedObject createModuleFromRemote(WrappedObjectBinder wrapper, String name, boolean flag, long number) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelCodec.writeInterface(data, wrapper);
        data.writeString(name);
        // The boolean is sent as an int, 1 for true and 0 for false.
        data.writeInt(flag ? 1 : 0);
        data.writeLong(number);
        return rv.f(transactForReply(data, 7));
    }

    public final WrappedObject createModuleWithContext(WrappedObjectBinder wrapper, String name, int value, WrappedObjectBinder extraWrapper) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelCodec.writeInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        // Same layout as createModule, plus a second wrapper written last.
        ParcelCodec.writeInterface(data, extraWrapper);
        return rv.f(transactForReply(data, 8));
    }

    public final WrappedObject createModuleByVersion(WrappedObjectBinder wrapper, String name, int value) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelCodec.writeInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        return rv.f(transactForReply(data, 2));
    }
}
