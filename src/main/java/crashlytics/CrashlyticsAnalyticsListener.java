/*
 * Receives analytics messages and forwards each named event, with its params, to one of two sinks
 * chosen by the params' "_o" entry.
 */
package crashlytics;

import android.os.Bundle;
import android.util.Log;

import java.util.Locale;

public final class CrashlyticsAnalyticsListener implements g9.a_2.b_2 {
    public x9.b_2 crashlyticsSink;
    public x9.b_2 defaultSink;

    public final void a(int i, Bundle bundle) {
        String format = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", new Object[]{Integer.valueOf(i), bundle});
        // Level 2 is Log.VERBOSE, so the message is always formatted but written only when verbose
        // logging is on for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", format, (Throwable) null);
        }
        String string = bundle.getString("name");
        if (string != null) {
            Bundle bundle2 = bundle.getBundle("params");
            if (bundle2 == null) {
                bundle2 = new Bundle();
            }
            // "_o" equal to "clx" selects crashlyticsSink, and anything else, missing params
            // included, selects defaultSink; a null sink or a missing name drops the event.
            x9.b_2 sink = "clx".equals(bundle2.getString("_o")) ? this.crashlyticsSink : this.defaultSink;
            if (sink != null) {
                sink.f(string, bundle2);
            }
        }
    }
}
