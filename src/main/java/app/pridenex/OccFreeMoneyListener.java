/*
 * Reacts to a tap on a clickable text span in the free-money fragment by making the fragment's
 * animation view visible and playing it. While the animation is already running, the tap is
 * ignored, so repeated taps do not restart it.
 */
package app.pridenex;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.ui.settings.welvirel.OccFreeMoneyFragment;

import app.databinding.FreeMoneyBaseBinding;

import app.view.CallbackClickableSpan;

/**
 * Registered as the click callback of a CallbackClickableSpan. It keeps the fragment rather than
 * its binding, so each tap reads whichever binding is current.
 */
public final class OccFreeMoneyListener implements CallbackClickableSpan.SpanClickListener {
    public final /* synthetic */ OccFreeMoneyFragment f$0;

    public /* synthetic */ OccFreeMoneyListener(OccFreeMoneyFragment occFreeMoneyFragment) {
        this.f$0 = occFreeMoneyFragment;
    }

    @Override
    public final void onSpanClicked() {
        // Throws if the binding is null, so the span must only be tappable while the fragment's
        // view exists.
        FreeMoneyBaseBinding binding = this.f$0.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Shows and starts the animation unless it is already running
        if (!binding.animationView.isAnimating()) {
            FreeMoneyBaseBinding binding2 = this.f$0.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The view is made visible before playing, so the animation also shows if the view
            // started out hidden.
            binding2.animationView.setVisibility(View.VISIBLE);
            FreeMoneyBaseBinding binding3 = this.f$0.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.animationView.playAnimation();
        }
    }
}
