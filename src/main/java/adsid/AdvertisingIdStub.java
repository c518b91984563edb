/*
 * Abstract Binder-side base for the advertising ID interface, with transactionBase fixed at 0 by
 * the static initializer.
 */
package adsid;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends Binder implements IAdvertisingIdService, IInterface {
    public static final int transactionBase;

    static {
        transactionBase = 0;
    }
}
