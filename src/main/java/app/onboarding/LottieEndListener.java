/*
 * Finishes step three of the onboarding tutorial: it waits for the full-screen animation to end,
 * hides that animation, then cross-fades from step three to step four. The step-three listener
 * attaches the outer listener to fullScreenAnimation. When it fires, it detaches itself, fades
 * step3Root out over 500 ms and hands the matching fade-in to the nested listener, which swaps
 * visibility and fades step4Root in. Both listeners read the activity's binding each time and
 * throw if it has not been set yet.
 */
package app.onboarding;

import android.animation.Animator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import analytics.Analytics;
import app.databinding.TutorialStepsBinding;
import kotlin.jvm.internal.Intrinsics;

import com.fennotor.ui.startup.OnBoardingActivity;

public final class LottieEndListener implements Animator.AnimatorListener {
    /**
     * Activity whose binding holds the views both listeners switch. It is only read here, never
     * replaced.
     */
    public final OnBoardingActivity activity;

    public LottieEndListener(OnBoardingActivity onBoardingActivity) {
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

    /**
     * The cancel, repeat and start callbacks are empty, so all of the step-four hand-over happens
     * in this method.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        TutorialStepsBinding tutorialStepsBinding = this.activity.binding;
        if (tutorialStepsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Detaches itself first, so a later replay of fullScreenAnimation cannot run the step-four
        // transition a second time.
        tutorialStepsBinding.fullScreenAnimation.removeAnimatorListener(this);
        TutorialStepsBinding tutorialStepsBinding2 = this.activity.binding;
        if (tutorialStepsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 8 is View.GONE, so the finished animation stops taking layout space before step three
        // fades.
        tutorialStepsBinding2.fullScreenAnimation.setVisibility(8);
        Analytics.getInstance().logEvent("TutorialActivity - all_themes_at_once ends, started showing Step4");
        // Fade-in from alpha 0 to 1 for step four. It is built here but only started by the nested
        // listener once the fade-out ends.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(500L);
        // Fade-out from alpha 1 to 0. Fill-after keeps step3Root transparent after the 500 ms
        // until the nested listener sets it to GONE.
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation2.setFillAfter(true);
        alphaAnimation2.setInterpolator(new DecelerateInterpolator());
        alphaAnimation2.setDuration(500L);
        TutorialStepsBinding tutorialStepsBinding3 = this.activity.binding;
        if (tutorialStepsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        tutorialStepsBinding3.step3Root.startAnimation(alphaAnimation2);
        // Setting the listener just after start still works, because the end callback cannot
        // arrive until the animation has run its 500 ms.
        alphaAnimation2.setAnimationListener(new StepFourAnimationListener(this.activity, alphaAnimation));
    }

    /**
     * Ends the cross-fade: it hides step three, shows step four and starts the fade-in that the
     * outer listener passed in.
     */
    public static final class StepFourAnimationListener implements Animation.AnimationListener {
        public final OnBoardingActivity activity;
        public final AlphaAnimation animation;

        @Override // android.view.animation.Animation.AnimationListener
        public final void onAnimationRepeat(Animation animation) {
        }

        @Override // android.view.animation.Animation.AnimationListener
        public final void onAnimationStart(Animation animation) {
        }

        public StepFourAnimationListener(OnBoardingActivity onBoardingActivity, AlphaAnimation alphaAnimation) {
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
            // Step three goes to GONE before step four becomes VISIBLE (0), so the two roots never
            // share the layout. The fade-in then raises step four from alpha 0 to 1 over 500 ms.
            tutorialStepsBinding.step3Root.setVisibility(8);
            TutorialStepsBinding tutorialStepsBinding2 = this.activity.binding;
            if (tutorialStepsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            tutorialStepsBinding2.step4Root.setVisibility(0);
            TutorialStepsBinding tutorialStepsBinding3 = this.activity.binding;
            if (tutorialStepsBinding3 != null) {
                tutorialStepsBinding3.step4Root.startAnimation(this.animation);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
