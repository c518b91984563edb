/*
 * Wraps a j_2 value and delegates equality, hashing and the text form to it, alongside static
 * helpers that create a LocaleList or read the system's default lists.
 */
package app.util2;

import android.os.LocaleList;

import app.util2.j_2;

import java.util.Locale;

public final class LocaleListCompat {
    public j_2 wrapper;

    public static final class Api24Impl {
        public static LocaleList create(final Locale... list) {
            return new LocaleList(list);
        }

        public static LocaleList getAdjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        public static LocaleList getDefault() {
            return LocaleList.getDefault();
        }
    }

    static {
        // Builds an empty LocaleList once at class load and discards the result.
        Api24Impl.create();
    }

    @Override
    public final boolean equals(final Object o) {
        // The wrapper field must be set before equals, hashCode or toString is called, since each
        // dereferences it.
        return (o instanceof LocaleListCompat) && this.wrapper.equals(((LocaleListCompat) o).wrapper);
    }

    @Override
    public final int hashCode() {
        return this.wrapper.hashCode();
    }

    @Override
    public final String toString() {
        return this.wrapper.toString();
    }
}
