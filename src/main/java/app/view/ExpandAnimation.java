/*
 * Animation that grows a view's layout height from zero toward targetHeight and hands it back to
 * wrap-content on the last frame.
 */
package app.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ExpandAnimation extends Animation {
    public final int targetHeight;

    public final View view;

    public ExpandAnimation(View view, int targetHeight) {
        super();
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams lp = this.view.getLayoutParams();
        // -2 is WRAP_CONTENT, so the final size comes from the content. Example: targetHeight 200
        // at time 0.5 gives 100 px, and at 1.0 the height becomes wrap-content.
        lp.height = ((interpolatedTime == 1.0f) ? -2 : (int)(targetHeight * interpolatedTime));
        this.view.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }

}
