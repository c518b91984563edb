/*
 * Static wrappers that store a Size or SizeF in a Bundle under a key, replacing any value already
 * there.
 */
package app.util2;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

public final class BundleSizes {
    public static final void putSize(final Bundle bundle, final String key, final Size value) {
        bundle.putSize(key, value);
    }

    public static final void putSizeF(final Bundle bundle, final String key, final SizeF value) {
        bundle.putSizeF(key, value);
    }
}
