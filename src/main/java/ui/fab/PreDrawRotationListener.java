/*
 * Before each draw, compares the rotation of owner.w with owner.p and, only when they differ,
 * stores the new value and calls owner.u(). Returning true lets every draw go ahead.
 */
package ui.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

public final class PreDrawRotationListener implements ViewTreeObserver.OnPreDrawListener {
    public final d_2 owner;

    public PreDrawRotationListener(d_2 owner) {
        this.owner = owner;
    }

    // Keeps the stored rotation in sync with the view's current rotation
    @Override
    public final boolean onPreDraw() {
        d_2 owner = this.owner;
        float rotation = owner.w.getRotation();
        if (owner.p != rotation) {
            owner.p = rotation;
            owner.u();
        }
        return true;
    }
}
