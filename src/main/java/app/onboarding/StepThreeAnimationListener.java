/*
 * Drives the middle of step three once step3Root has faded in. The outer listener hides step2Root,
 * plays clearHistoryAnimation and attaches the nested listener to it. When that animation ends,
 * the nested listener shows fullScreenAnimation, loads the all-themes raw resource into it, plays
 * it, hands over to LottieEndListener and detaches itself. From there LottieEndListener carries
 * the chain on to step four.
 */
package app.onboarding;

import android.animation.Animator;
import android.view.animation.Animation;

import app.databinding.TutorialStepsBinding;
import kotlin.jvm.internal.Intrinsics;

import com.fennotor.R;
import com.fennotor.ui.startup.OnBoardingActivity;

public final class StepThreeAnimationListener implements Animation.AnimationListener {
    public final OnBoardingActivity activity;

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }

    public StepThreeAnimationListener(OnBoardingActivity onBoardingActivity) {
        this.activity = onBoardingActivity;
    }

    /**
     * Fires when the step-three fade-in ends, because StepClickListener sets this listener on that
     * animation.
     */
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        TutorialStepsBinding tutorialStepsBinding = this.activity.binding;
        if (tutorialStepsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Makes sure step two is GONE before the clear-history animation plays.
        tutorialStepsBinding.step2Root.setVisibility(8);
        TutorialStepsBinding tutorialStepsBinding2 = this.activity.binding;
        if (tutorialStepsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The listener is added after play starts; its end callback still arrives, because the
        // animation cannot end before it has run.
        tutorialStepsBinding2.clearHistoryAnimation.playAnimation();
        OnBoardingActivity onBoardingActivity = this.activity;
        TutorialStepsBinding tutorialStepsBinding3 = onBoardingActivity.binding;
        if (tutorialStepsBinding3 != null) {
            tutorialStepsBinding3.clearHistoryAnimation.addAnimatorListener(new LottieStartListener(onBoardingActivity));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * One-shot bridge from the clear-history animation to the full-screen one.
     */
    public static final class LottieStartListener implements Animator.AnimatorListener {
        public final OnBoardingActivity activity;

        public LottieStartListener(OnBoardingActivity onBoardingActivity) {
            this.activity = onBoardingActivity;
        }

        @Override // android.animation.Animator.AnimatorListener
        public final void onAnimationCancel(Animator animator) {
        }

        @Override // android.animation.Animator.AnimatorListener
        public final void onAnimationRepeat(Animator animator) {
        }

        @Override // android.animation.Animator.AnimatorListener
        public final void onAnimationStart(Animator animator) {
        }

        @Override // android.animation.Animator.AnimatorListener
        public final void onAnimationEnd(Animator animator) {
            OnBoardingActivity onBoardingActivity = this.activity;
            TutorialStepsBinding tutorialStepsBinding = onBoardingActivity.binding;
            if (tutorialStepsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The view is shown (0 is VISIBLE) before its resource is loaded and played.
            // LottieEndListener sets it back to GONE when it ends.
            tutorialStepsBinding.fullScreenAnimation.setVisibility(0);
            TutorialStepsBinding tutorialStepsBinding2 = onBoardingActivity.binding;
            if (tutorialStepsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            tutorialStepsBinding2.fullScreenAnimation.setAnimation(R.raw.tutorial_all_themes_at_once);
            TutorialStepsBinding tutorialStepsBinding3 = onBoardingActivity.binding;
            if (tutorialStepsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            tutorialStepsBinding3.fullScreenAnimation.playAnimation();
            TutorialStepsBinding tutorialStepsBinding4 = onBoardingActivity.binding;
            if (tutorialStepsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // LottieEndListener also removes itself when it ends, so each listener in the chain
            // runs only once.
            tutorialStepsBinding4.fullScreenAnimation.addAnimatorListener(new LottieEndListener(onBoardingActivity));
            TutorialStepsBinding tutorialStepsBinding5 = this.activity.binding;
            if (tutorialStepsBinding5 != null) {
                // Detaching here means a later replay of clearHistoryAnimation will not start the
                // full-screen animation again or stack another end listener.
                tutorialStepsBinding5.clearHistoryAnimation.removeAnimatorListener(this);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
