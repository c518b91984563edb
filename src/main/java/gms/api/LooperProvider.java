/*
 * Holds the deprecated callback interfaces that map onto the m6 connection types, plus an abstract
 * source of a Looper.
 */
package gms.api;

import android.os.Looper;

import java.util.Collections;
import java.util.WeakHashMap;

@Deprecated
public abstract class LooperProvider {

    @Deprecated
    public interface ConnectionCallbacks extends m6.i_2 {
    }

    @Deprecated
    public interface ConnectionFailedCallbacks extends m6.c_2 {
    }

    static {
        // Creates a weak-keyed set that is not kept.
        Collections.newSetFromMap(new WeakHashMap());
    }

    /**
     * Implementations supply the Looper that is passed on to client builders.
     */
    public abstract Looper getLooper();
}
