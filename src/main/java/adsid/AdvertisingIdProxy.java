/*
 * Client side of a Binder interface that reads an advertising ID string and a limit-ad-tracking
 * flag. Each call writes the interface token into a fresh Parcel and sends it through
 * BinderProxy.transact under its own transaction code. It then reads one value from the reply and
 * recycles the reply; transact has already recycled the request Parcel.
 */
package adsid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends BinderProxy implements IAdvertisingIdService {
    public AdvertisingIdProxy(IBinder iBinder) {
        super(iBinder);
    }

    public final String getId() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel adsidTransact = transact(1, obtain);
        String readString = adsidTransact.readString();
        adsidTransact.recycle();
        return readString;
    }

    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int i = ParcelHelper.marker;
        // Any nonzero int in the reply reads as true; only 0 yields false.
        boolean z = true;
        obtain.writeInt(1);
        Parcel adsidTransact = transact(2, obtain);
        if (adsidTransact.readInt() == 0) {
            z = false;
        }
        adsidTransact.recycle();
        return z;
    }
}
