package crashlytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashlyticsLogger {
    public final FirebaseCrashlytics core;

    public CrashlyticsLogger(FirebaseCrashlytics core) {
        this.core = core;
    }

    public final void log(String str) {
        // Crashlytics stamps the line with the time since it started and writes it in the
        // background.
        core.log(str);
    }

    public final void setCustomKey(String str, String str2) {
        // A null key is only logged, unless the app is debuggable.
        core.setCustomKey(str, str2);
    }
}
