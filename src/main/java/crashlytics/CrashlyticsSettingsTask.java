/*
 * A Callable that, when enabled, queues work on the core's executor k and returns null at once
 * without waiting for that work.
 */
package crashlytics;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import r7.j_2;

import z9.h0_2;
import z9.i0_2;
import z9.s_2;
import z9.u;

public final class CrashlyticsSettingsTask implements Callable {
    public final boolean enabled;
    public final u core;
    public final ga.b_2 settings;

    public CrashlyticsSettingsTask(boolean z, u uVar, ga.b_2 settings) {
        this.enabled = z;
        this.core = uVar;
        this.settings = settings;
    }

    @Override
    public final Object call() {
        if (this.enabled) {
            u core = this.core;
            ga.b_2 settings = this.settings;
            Executor executor = core.k;
            // The task built from core and settings is wrapped in h0_2 together with a fresh
            // completion source before it is handed to the executor.
            s_2 task = new s_2(core, settings);
            ExecutorService executorService = i0_2.a;
            j_2 completionSource = new j_2<>();
            executor.execute(new h0_2(task, completionSource));
        }
        return null;
    }
}
