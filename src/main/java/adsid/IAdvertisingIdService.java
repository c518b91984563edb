/*
 * Binder interface exposing an advertising ID string and a limit-ad-tracking flag.
 */
package adsid;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAdvertisingIdService extends IInterface {
    String getId() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;

}
