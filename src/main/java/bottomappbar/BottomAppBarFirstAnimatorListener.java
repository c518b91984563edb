/*
 * Clears the bar's p0 field once the animation it listens to ends; the start of the animation is
 * ignored.
 */
package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarFirstAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BottomAppBarFirstAnimatorListener(BottomAppBar bottomAppBar) {
        this.bar = bottomAppBar;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    /**
     * Android also calls onAnimationEnd after onAnimationCancel, so p0 is reset whether the
     * animation finished or was cancelled.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        this.bar.p0 = null;
    }
}
