/*
 * Client-side Binder stub for the dynamite loader interface named in the constructor. Each method
 * packs its arguments into a Parcel from obtainData, sends it with transact under a fixed code (2,
 * 4, 7 or 8) and wraps the binder in the reply as a WrappedObject. The remote side reads fields in
 * the written order, so no method may reorder its writes.
 */
package app.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;

import dynamic.WrappedObject;

import ipc.ParcelUtil;

public final class DynamiteLoaderProxy extends BaseProxy {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader", 1);
    }

    public final WrappedObject createModuleWithFlags(WrappedObject wrapper, String name, boolean flag, long value) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeStrongInterface(data, wrapper);
        data.writeString(name);
        // The boolean is sent as an int, 1 for true and 0 for false, between the name and the
        // long.
        data.writeInt(flag ? 1 : 0);
        data.writeLong(value);
        Parcel reply = transact(7, data);
        WrappedObject result = WrappedObject.Stub.asInterface(reply.readStrongBinder());
        // The binder is read before the reply is recycled, because recycle hands the Parcel back
        // to the pool.
        reply.recycle();
        return result;
    }

    public final WrappedObject createModuleForVersion(WrappedObject wrapper, String name, int value) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeStrongInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        Parcel reply = transact(4, data);
        WrappedObject result = WrappedObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final WrappedObject createModule(WrappedObject wrapper, String name, int value) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeStrongInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        Parcel reply = transact(2, data);
        WrappedObject result = WrappedObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final WrappedObject createModuleWithCallback(WrappedObject wrapper, String name, int value, WrappedObject callback) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeStrongInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        // Same layout as createModule, but a second interface is appended after the int and the
        // call uses code 8.
        ParcelUtil.writeStrongInterface(data, callback);
        Parcel reply = transact(8, data);
        WrappedObject result = WrappedObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
