/*
 * Shows and hides the tap bar as the view it is attached to scrolls, using ExpandAnimation and
 * CollapseAnimation over 300 ms. The bar's state lives in its view tag: TRUE means collapsed and
 * ready to expand, FALSE means shown and ready to collapse. Each direction therefore acts only
 * from the opposite state. A LongRef holds the time of the last change, and both directions need
 * more than 500 ms to have passed since then. A tag that is neither TRUE nor FALSE, such as null,
 * blocks both directions until something else sets it.
 */
package app.browser.menu;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import app.databinding.MainBinding;
import app.view.CollapseAnimation;
import app.view.ExpandAnimation;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.ui.browser.FennotorFragment;

public final class TapBarScrollListener implements View.OnScrollChangeListener {

    public final FennotorFragment fragment;
    /**
     * Time in milliseconds of the last expand or collapse; listeners given the same LongRef share
     * one timer.
     */
    public final kotlin.jvm.internal.Ref.LongRef lastTimeExpanded;

    /** Starts with no change made yet, so the first scroll may change the bar at once. */
    public TapBarScrollListener(FennotorFragment fragment) {
        this(fragment, new kotlin.jvm.internal.Ref.LongRef());
    }

    public TapBarScrollListener(FennotorFragment fragment, kotlin.jvm.internal.Ref.LongRef lastTimeExpanded) {
        this.fragment = fragment;
        this.lastTimeExpanded = lastTimeExpanded;
    }

    // Scrolling up expands the tap bar, scrolling down collapses it; at most one change per 500 ms
    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        FennotorFragment fragment = this.fragment;
        kotlin.jvm.internal.Ref.LongRef longRef = this.lastTimeExpanded;
        int DEFAULT_POSITION = FennotorFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(longRef, "$lastTimeExpanded");
        // i2 and i4 are the new and old scroll Y, so a smaller new Y means an upward scroll; equal
        // values, as in a purely horizontal scroll, take the collapse branch.
        if (i2 < i4) {
            MainBinding mainBinding = fragment.binding;
            Intrinsics.checkNotNull(mainBinding);
            // Example: with the last change at t=1000, a scroll at t=1400 is ignored and one at
            // t=1501 goes ahead.
            if (Intrinsics.areEqual(mainBinding.tapBarRoot.getTag(), Boolean.TRUE) && longRef.element + 500 < System.currentTimeMillis()) {
                longRef.element = System.currentTimeMillis();
                MainBinding mainBinding2 = fragment.binding;
                Intrinsics.checkNotNull(mainBinding2);
                View llFennotorTapBarRoot = mainBinding2.tapBarRoot;
                Intrinsics.checkNotNullExpressionValue(llFennotorTapBarRoot, "binding.llFennotorTapBarRoot");
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                Resources resources = requireContext.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
                DisplayMetrics dm = resources.getDisplayMetrics();
                Intrinsics.checkNotNullExpressionValue(dm, "resources.displayMetrics");
                int density = dm.densityDpi;
                // The target is 54dp in pixels, since densityDpi/160 is the dp scale: at 480 dpi
                // the bar expands to 54 * 3 = 162 px, and the cast drops any fraction.
                int height = (int) (((float) 54) * (((float) density) / 160.0f));
                if (height == -1) {
                    height = llFennotorTapBarRoot.getMeasuredHeight();
                }
                // Height is set to 0 before the bar becomes visible, so the expansion starts from
                // zero height.
                llFennotorTapBarRoot.getLayoutParams().height = 0;
                llFennotorTapBarRoot.setVisibility(View.VISIBLE);
                ExpandAnimation expandAnimation = new ExpandAnimation(llFennotorTapBarRoot, height);
                expandAnimation.setDuration(300);
                llFennotorTapBarRoot.startAnimation(expandAnimation);
                MainBinding mainBinding3 = fragment.binding;
                Intrinsics.checkNotNull(mainBinding3);
                // FALSE marks the bar as shown, which arms the collapse branch.
                mainBinding3.tapBarRoot.setTag(false);
            }
        } else {
            MainBinding mainBinding4 = fragment.binding;
            Intrinsics.checkNotNull(mainBinding4);
            if (Intrinsics.areEqual(mainBinding4.tapBarRoot.getTag(), Boolean.FALSE) && longRef.element + 500 < System.currentTimeMillis()) {
                longRef.element = System.currentTimeMillis();
                MainBinding mainBinding5 = fragment.binding;
                Intrinsics.checkNotNull(mainBinding5);
                View llFennotorTapBarRoot2 = mainBinding5.tapBarRoot;
                Intrinsics.checkNotNullExpressionValue(llFennotorTapBarRoot2, "binding.llFennotorTapBarRoot");
                // Collapse starts from whatever height the bar is currently measured at.
                int measuredHeight = llFennotorTapBarRoot2.getMeasuredHeight();
                CollapseAnimation collapseAnimation = new CollapseAnimation(llFennotorTapBarRoot2, measuredHeight);
                collapseAnimation.setDuration(300);
                llFennotorTapBarRoot2.startAnimation(collapseAnimation);
                MainBinding mainBinding6 = fragment.binding;
                Intrinsics.checkNotNull(mainBinding6);
                // TRUE marks the bar as collapsed, which arms the expand branch.
                mainBinding6.tapBarRoot.setTag(true);
            }
        }
    }
}
