/*
 * Completes the cross-fade from step one to step two. OnBoardingClickListener sets it on the
 * fade-out, so it runs once step1Root has faded: it hides step one, makes step2Root visible and
 * starts the fade-in it was given. Only the end callback does any work, and each binding read
 * throws if the activity's binding has not been set.
 */
package app.onboarding;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import app.databinding.TutorialStepsBinding;
import kotlin.jvm.internal.Intrinsics;

import com.fennotor.ui.startup.OnBoardingActivity;

public final class StepOneAnimationListener implements Animation.AnimationListener {
    public final OnBoardingActivity activity;
    /**
     * Fade-in from alpha 0 to 1 over 500 ms, created by the click listener but started here, not
     * there.
     */
    public final AlphaAnimation animation;

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }

    public StepOneAnimationListener(OnBoardingActivity onBoardingActivity, AlphaAnimation alphaAnimation) {
        this.activity = onBoardingActivity;
        this.animation = alphaAnimation;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        TutorialStepsBinding tutorialStepsBinding = this.activity.binding;
        if (tutorialStepsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Step one goes to GONE (8) before step two becomes VISIBLE (0), so the two roots never
        // share the layout while step two fades in.
        tutorialStepsBinding.step1Root.setVisibility(8);
        TutorialStepsBinding tutorialStepsBinding2 = this.activity.binding;
        if (tutorialStepsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        tutorialStepsBinding2.step2Root.setVisibility(0);
        TutorialStepsBinding tutorialStepsBinding3 = this.activity.binding;
        if (tutorialStepsBinding3 != null) {
            tutorialStepsBinding3.step2Root.startAnimation(this.animation);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
