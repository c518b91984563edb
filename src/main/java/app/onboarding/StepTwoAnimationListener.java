/*
 * Completes the cross-fade from step two to step three. StepClickListener sets it on step2Root's
 * fade-out; when that ends, it hides step two, shows step three and starts the fade-in it was
 * handed. That fade-in already carries StepThreeAnimationListener, so starting it here also
 * schedules the step-three animation.
 */
package app.onboarding;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import app.databinding.TutorialStepsBinding;
import kotlin.jvm.internal.Intrinsics;

import com.fennotor.ui.startup.OnBoardingActivity;

public final class StepTwoAnimationListener implements Animation.AnimationListener {
    public final OnBoardingActivity activity;
    /**
     * The shared fade-in. Its listener was set by StepClickListener, so this class must not
     * replace it, or the step-three animation would never start.
     */
    public final AlphaAnimation animation;

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }

    public StepTwoAnimationListener(OnBoardingActivity onBoardingActivity, AlphaAnimation alphaAnimation) {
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
        // 8 is GONE and 0 is VISIBLE. Step three begins at alpha 0 under the fade-in and reaches
        // full opacity after 500 ms.
        tutorialStepsBinding.step2Root.setVisibility(8);
        TutorialStepsBinding tutorialStepsBinding2 = this.activity.binding;
        if (tutorialStepsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        tutorialStepsBinding2.step3Root.setVisibility(0);
        TutorialStepsBinding tutorialStepsBinding3 = this.activity.binding;
        if (tutorialStepsBinding3 != null) {
            tutorialStepsBinding3.step3Root.startAnimation(this.animation);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
