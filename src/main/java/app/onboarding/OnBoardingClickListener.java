/*
 * Handles taps on the onboarding screen, choosing its action from the type code set at
 * construction. Type 0 is the step-one start button: it unhooks itself, logs the tap and fades
 * step1Root out, then StepOneAnimationListener swaps in step two and fades it in. Every other type
 * calls the activity's onSetDefaultClicked.
 */
package app.onboarding;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import analytics.Analytics;
import app.databinding.TutorialStepsBinding;
import kotlin.jvm.internal.Intrinsics;

import com.fennotor.ui.startup.OnBoardingActivity;

public final class OnBoardingClickListener implements View.OnClickListener {
    /**
     * 0 selects the start-button path. Any other value, such as 1, falls to the default branch.
     */
    public final int type;
    public final OnBoardingActivity activity;

    public OnBoardingClickListener(OnBoardingActivity onBoardingActivity, int i) {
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
                // Clearing the listener first means a second tap during the 500 ms fade cannot
                // start another transition.
                tutorialStepsBinding.startButton.setOnClickListener(null);
                Analytics.getInstance().logEvent("TutorialActivity - btnStep1ButtonStart Clicked");
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setInterpolator(new DecelerateInterpolator());
                alphaAnimation.setFillAfter(true);
                alphaAnimation.setDuration(500L);
                // Fade-out for step one. Fill-after holds step1Root transparent until
                // StepOneAnimationListener sets it to GONE.
                AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation2.setFillAfter(true);
                alphaAnimation2.setInterpolator(new DecelerateInterpolator());
                alphaAnimation2.setDuration(500L);
                TutorialStepsBinding tutorialStepsBinding2 = onBoardingActivity.binding;
                if (tutorialStepsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                tutorialStepsBinding2.step1Root.startAnimation(alphaAnimation2);
                // The fade-in is handed over unstarted. The listener plays it on step2Root once
                // step one has fully faded.
                alphaAnimation2.setAnimationListener(new StepOneAnimationListener(onBoardingActivity, alphaAnimation));
                return;
            default:
                OnBoardingActivity.onSetDefaultClicked(onBoardingActivity);
                return;
        }
    }
}
