/*
 * Handles the step-two buttons of the onboarding tutorial, chosen by the type code given at
 * construction. Type 0 is the Next button: it unhooks itself, fades step2Root out and wires two
 * listeners. Together they fade step three in and, when that fade-in ends, start the step-three
 * animation. Every other type logs the Later tap and ends onboarding at once through the activity.
 */
package app.onboarding;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import analytics.Analytics;
import app.databinding.TutorialStepsBinding;
import kotlin.jvm.internal.Intrinsics;

import com.fennotor.ui.startup.OnBoardingActivity;

public final class StepClickListener implements View.OnClickListener {
    public final int type;
    public final OnBoardingActivity activity;

    public StepClickListener(OnBoardingActivity onBoardingActivity, int i) {
        this.type = i;
        this.activity = onBoardingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        OnBoardingActivity onBoardingActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = OnBoardingActivity.ZERO_DEFAULT;
                Intrinsics.checkNotNullParameter(onBoardingActivity, "this$0");
                TutorialStepsBinding tutorialStepsBinding = onBoardingActivity.binding;
                if (tutorialStepsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The listener is removed before the fade, so repeated taps during the 500 ms
                // cannot stack transitions.
                tutorialStepsBinding.nextButton.setOnClickListener(null);
                Analytics.getInstance().logEvent("TutorialActivity - btnStep2ButtonNext Clicked");
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setInterpolator(new DecelerateInterpolator());
                alphaAnimation.setFillAfter(true);
                alphaAnimation.setDuration(500L);
                AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation2.setFillAfter(true);
                alphaAnimation2.setInterpolator(new DecelerateInterpolator());
                alphaAnimation2.setDuration(500L);
                TutorialStepsBinding tutorialStepsBinding2 = onBoardingActivity.binding;
                if (tutorialStepsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                tutorialStepsBinding2.step2Root.startAnimation(alphaAnimation2);
                // The chain runs in order: when the fade-out ends, step3Root is shown and
                // alphaAnimation starts on it. When alphaAnimation itself ends,
                // StepThreeAnimationListener takes over.
                alphaAnimation2.setAnimationListener(new StepTwoAnimationListener(onBoardingActivity, alphaAnimation));
                alphaAnimation.setAnimationListener(new StepThreeAnimationListener(onBoardingActivity));
                return;
            default:
                int i3 = OnBoardingActivity.ZERO_DEFAULT;
                Intrinsics.checkNotNullParameter(onBoardingActivity, "this$0");
                Analytics.getInstance().logEvent("TutorialActivity - Later Clicked");
                // Skips the remaining steps entirely; this path sets up no animation or listener.
                onBoardingActivity.completeOnboarding();
                return;
        }
    }
}
