/*
 * Decides whether a work spec may run by consulting seven constraint controllers built in the
 * constructor, all sharing the application context and the given task executor. replaceWorkSpecs
 * hands a new set of work specs to every controller and reattaches this tracker to each.
 * areAllConstraintsMet asks the controllers in a fixed order, and reset empties them. Every method
 * holds the same lock, so a check cannot run in the middle of a replacement or a reset.
 */
package work.constraints;

import android.content.Context;

import b2.k_2;

import work.constraints.c_2;

import k2.o_2;

public final class WorkConstraintsTracker implements h2.c_2.a_2 {
    public static final String TAG;
    public final h2.c_2<?>[] controllers;
    public final c_2 listener;
    public final Object lock;

    static {
        TAG = k_2.e("WorkConstraintsTracker");
    }

    public WorkConstraintsTracker(final Context context, final n2.a_2 workTaskExecutor, final c_2 listener) {
        final Context appContext = context.getApplicationContext();
        this.listener = listener;
        // h2.a_2 appears twice, told apart by its last argument (0 and 1). The array order is the
        // order in which areAllConstraintsMet checks the controllers.
        this.controllers = new h2.c_2[]{new h2.a_2(appContext, workTaskExecutor, 0), new h2.b_2(appContext, workTaskExecutor), new h2.a_2(appContext, workTaskExecutor, 1), new h2.d_2(appContext, workTaskExecutor), new h2.g_2(appContext, workTaskExecutor), new h2.f_2(appContext, workTaskExecutor), new h2.e_2(appContext, workTaskExecutor)};
        this.lock = new Object();
    }

    public final boolean areAllConstraintsMet(final String workSpecId) {
        synchronized (this.lock) {
            for (h2.c_2 constraintController : this.controllers) {
                final Object value = constraintController.b;
                boolean constrained = false;
                // A controller blocks the id only when its field b is non-null, c(b) returns true
                // and its collection a contains the id. For example, if only the third controller
                // matches, the first two are passed over, and the method logs "Work <id>
                // constrained by <simple class name>" and returns false.
                if (value != null && constraintController.c(value) && constraintController.a.contains(workSpecId)) {
                    constrained = true;
                }
                if (constrained) {
                    final String tag = WorkConstraintsTracker.TAG;
                    final String simpleName = constraintController.getClass().getSimpleName();
                    final StringBuilder sb = new StringBuilder("Work ");
                    sb.append(workSpecId);
                    sb.append(" constrained by ");
                    sb.append(simpleName);
                    k_2.c().a(tag, sb.toString());
                    return false;
                }
            }
            // Reached only when no controller matched, which includes an id that no controller
            // holds.
            return true;
        }
    }

    public final void replaceWorkSpecs(final Iterable<o_2> iterable) {
        // Runs three passes under the lock. Controllers with a non-null d are detached through
        // e(null, b), every controller then receives the iterable through d(iterable), and finally
        // each controller is reattached.
        synchronized (this.lock) {
            // Detach every controller before its work specs are replaced
            for (final h2.c_2 constraintController : this.controllers) {
                if (constraintController.d != null) {
                    constraintController.d = null;
                    constraintController.e(null, constraintController.b);
                }
            }
            for (final h2.c_2<?> constraintController2 : this.controllers) {
                constraintController2.d(iterable);
            }
            for (final h2.c_2 constraintController3 : this.controllers) {
                // Reattaching after every controller has the new specs means e(this, b) is called
                // only once the full replacement is in place, and only for controllers whose d is
                // not already this tracker.
                if (constraintController3.d != this) {
                    constraintController3.d = this;
                    constraintController3.e(this, constraintController3.b);
                }
            }
        }
    }

    public final void reset() {
        synchronized (this.lock) {
            for (final h2.c_2 constraintController : this.controllers) {
                // Controllers that are already empty are skipped, so c.b(controller) runs only for
                // those that actually had entries cleared.
                if (!constraintController.a.isEmpty()) {
                    constraintController.a.clear();
                    constraintController.c.b(constraintController);
                }
            }
        }
    }
}
