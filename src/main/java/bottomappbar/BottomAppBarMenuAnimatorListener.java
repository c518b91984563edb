/*
 * Finishes a menu animation on the bottom app bar. Unless the animation was cancelled, it applies
 * a pending menu value held in the bar's u0 and then shifts the menu view horizontally through
 * BottomAppBarMenuTranslator.
 */
package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarMenuAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Set by onAnimationCancel; Android still calls onAnimationEnd afterwards, and this flag makes
     * that call do nothing.
     */
    public boolean cancelled;
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int offset;
    public final boolean attached;

    public BottomAppBarMenuAnimatorListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int i, boolean z) {
        this.bar = bottomAppBar;
        this.menuView = actionMenuView;
        this.offset = i;
        this.attached = z;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            BottomAppBar bottomAppBar = this.bar;
            int i = bottomAppBar.u0;
            boolean z = i != 0;
            // Apply the pending menu, if any; the translation is then posted instead of run at once
            if (i != 0) {
                // u0 is reset before o(i) runs, so the same pending value is applied only once.
                bottomAppBar.u0 = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.o(i);
            }
            BottomAppBarMenuTranslator bottomAppBarMenuTranslator = new BottomAppBarMenuTranslator(this.bar, this.menuView, this.offset, this.attached);
            // Posting queues the translation on the menu view's message queue, so it runs after
            // the work now on the UI thread, including the menu change above.
            if (z) {
                this.menuView.post(bottomAppBarMenuTranslator);
            } else {
                bottomAppBarMenuTranslator.run();
            }
        }
    }
}
