package app.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class CollapseAnimation extends Animation {

    public final int targetHeight;

    public final View view;

    public CollapseAnimation(View view, int targetHeight) {
        super();
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        // On the final frame the height is left as set by the previous frame, and the view is
        // hidden instead.
        // GONE, so the leftover height takes no space in the layout.
        if (interpolatedTime == 1.0f) {
            view.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Shrinks linearly from full height. For example, targetHeight 200 at 0.25 gives 150.
            layoutParams.height = targetHeight - (int)(targetHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }

}
