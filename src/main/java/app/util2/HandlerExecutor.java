/*
 * Adapts an Android Handler to the Executor interface, so each command runs on that handler's
 * looper thread.
 */
package app.util2;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(final Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(final Runnable command) {
        Objects.requireNonNull(command);
        // post returns false when the looper is quitting, and that is reported as a rejection
        // rather than dropped silently.
        if (!this.handler.post(command)) {
            throw new RejectedExecutionException(this.handler + " is shutting down");
        }
    }
}
