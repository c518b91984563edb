package app.loader;

import android.database.Cursor;

import com.google.gson.internal.y_2;

/**
 * cursor starts null, and neither constructor assigns it.
 */
public final class CursorHolder {
    public Cursor cursor;

    public CursorHolder() {}

    // The argument is not used; the cursor stays unset.
    public CursorHolder(y_2 source) {}
}
