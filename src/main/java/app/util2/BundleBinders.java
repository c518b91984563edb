/*
 * Static wrapper that stores an IBinder in a Bundle under the given key.
 */
package app.util2;

import android.os.Bundle;
import android.os.IBinder;

public final class BundleBinders {
    public static final void putBinder(final Bundle bundle, final String key, final IBinder value) {
        bundle.putBinder(key, value);
    }
}
