/*
 * Static wrappers around android.util.Log that prefix every tag with "TRuntime." and skip building
 * the message when the prefixed tag's level is not loggable.
 */
package logging;

import android.util.Log;


public final class TLog {

    public static String prefixTag(String str) {
        return "TRuntime." + str;
    }

    /**
     * Level 3 is Log.DEBUG. The message goes through String.format, so str2 needs a specifier for
     * obj; for example, ("Net", "got %s", 5) logs "got 5" under TRuntime.Net.
     */
    public static void debug(String str, String str2, Object obj) {
        String prefixTag = prefixTag(str);
        if (Log.isLoggable(prefixTag, 3)) {
            Log.d(prefixTag, String.format(str2, new Object[]{obj}));
        }
    }

    public static void debugArgs(String tag, String str, Object... objArr) {
        String prefixTag = prefixTag(tag);
        if (Log.isLoggable(prefixTag, 3)) {
            Log.d(prefixTag, String.format(str, objArr));
        }
    }

    /**
     * Level 6 is Log.ERROR; str2 is logged as given, without formatting, together with the
     * throwable.
     */
    public static void error(String str, String str2, Throwable th) {
        String prefixTag = prefixTag(str);
        if (Log.isLoggable(prefixTag, 6)) {
            Log.e(prefixTag, str2, th);
        }
    }

    /**
     * Always logs under TRuntime.CctTransportBackend at level 4, Log.INFO, formatting message with
     * obj.
     */
    public static void info(String message, Object obj) {
        String prefixTag = prefixTag("CctTransportBackend");
        if (Log.isLoggable(prefixTag, 4)) {
            Log.i(prefixTag, String.format(message, new Object[]{obj}));
        }
    }
}
