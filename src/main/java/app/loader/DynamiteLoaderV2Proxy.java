/*
 * Binder stub for the V2 loader interface. Both methods send the same layout: wrapper binder,
 * name, int and a second binder. They differ only in transaction code, 2 or 3. The single strong
 * binder in the reply becomes the returned WrappedObject, and the reply is recycled afterwards.
 */
package app.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;

import dynamic.WrappedObject;

import ipc.ParcelUtil;

public final class DynamiteLoaderV2Proxy extends BaseProxy {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 1);
    }

    public final WrappedObject createModuleV2(WrappedObject wrapper, String name, int value, WrappedObject extra) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeStrongInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        ParcelUtil.writeStrongInterface(data, extra);
        Parcel reply = transact(2, data);
        WrappedObject result = WrappedObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final WrappedObject createModuleV2WithFallback(WrappedObject wrapper, String name, int value, WrappedObject extra) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeStrongInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        ParcelUtil.writeStrongInterface(data, extra);
        // The arguments match createModuleV2, so only code 3 tells the remote side which operation
        // to run.
        Parcel reply = transact(3, data);
        WrappedObject result = WrappedObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
