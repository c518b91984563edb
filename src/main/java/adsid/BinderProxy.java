/*
 * Base class for Binder client proxies: it keeps the remote IBinder, returns it from asBinder, and
 * runs synchronous transactions for subclasses.
 */
package adsid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    public final IBinder remote;

    public BinderProxy(IBinder remote) {
        this.remote = remote;
    }

    /**
     * Sends with flags 0, and readException rethrows any exception the remote side wrote into the
     * reply. The caller must recycle the returned reply. data is recycled on every path, but the
     * reply is recycled here only when a RuntimeException escapes.
     */
    public final Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }

    }

    public final IBinder asBinder() {
        return remote;
    }
}
