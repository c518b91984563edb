package crashlytics;

import android.content.Context;
import android.util.Log;

import z9.n_2;
import z9.o_2;
import z9.u;

public final class CrashlyticsLogger {
    public final u core;

    public CrashlyticsLogger(u uVar) {
        this.core = uVar;
    }

    public final void log(String str) {
        u uVar = this.core;
        // Time is relative to uVar.c; for example, a start at 1000 and a current time of 4500 give
        // 3500.
        long currentTimeMillis = System.currentTimeMillis() - uVar.c;
        n_2 controller = uVar.f;
        // The entry is handed to controller.e rather than written here.
        controller.e.b(new o_2(controller, currentTimeMillis, str));
    }

    public final void setCustomKey(String str, String str2) {
        n_2 controller = this.core.f;
        try {
            controller.d.a(str, str2);
        } catch (IllegalArgumentException e) {
            // A null context counts as not debuggable, so the bad key is only logged.
            Context context = controller.a;
            // Debuggable apps rethrow instead of ignoring the bad key
            if (context != null && !((context.getApplicationInfo().flags & 2) == 0)) {
                throw e;
            }
            Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", (Throwable) null);
        }
    }
}
