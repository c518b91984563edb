/*
 * Keeps the latest value of some tracked state and pushes changes to registered listeners.
 * Subclasses supply getState, startTracking and stopTracking. setState stores a value only when it
 * differs and queues listener notification on the task executor, while removeListener stops
 * tracking once the last listener leaves; both hold the shared lock object.
 */
package app.tracking;

import android.content.Context;

import androidx.work.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import app.executor.ThreadPoolTaskExecutor;
import app.executor.WorkTaskExecutor;
import work.constraints.ConstraintStateListener;

public abstract class ConstraintTracker<T> {

    public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");

    public final Context appContext;
    public final WorkTaskExecutor taskExecutor;

    public final Object lock = new Object();
    public final LinkedHashSet listeners = new LinkedHashSet<>();
    public T value;

    public ConstraintTracker(Context context, WorkTaskExecutor taskExecutor) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public abstract T getState();
    public abstract void startTracking();
    public abstract void stopTracking();

    public final void removeListener(ConstraintStateListener<T> listener) {
        synchronized (lock) {
            // Tracking stops only when a removal actually empties the set; removing an absent
            // listener changes nothing.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    // Stores a changed value and notifies a snapshot of the listeners on the executor.
    public final void setState(final T newValue) {
        synchronized (lock) {
            // Same reference or equals() counts as unchanged; a null new value replaces a non-null
            // one, and two nulls are skipped.
            if (this.value != newValue && (this.value == null || !this.value.equals(newValue))) {
                this.value = newValue;
                final List<ConstraintStateListener<T>> snapshot = new ArrayList<>(listeners);
                ((ThreadPoolTaskExecutor)taskExecutor).executor.execute(new Runnable() {
                    public void run() {
                        for (ConstraintStateListener<T> listener : snapshot) {
                            // Each listener gets the value field as it is when the task runs,
                            // which may already be a later value.
                            listener.onStateChanged(value);
                        }
                    }
                });
            }
        }
    }

}
