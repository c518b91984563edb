/*
 * Abstract binding for a four-step onboarding layout. It holds each step's root LinearLayout, the
 * titles of steps 1, 2 and 4, four buttons and two Lottie animation views. Subclasses resolve
 * these views and pass them in through the constructor; the base class keeps no data variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fennotor.R;
import com.google.android.material.button.MaterialButton;

public abstract class TutorialStepsBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final MaterialButton startButton;
    public final MaterialButton nextButton;
    public final MaterialButton laterButton;
    public final MaterialButton setDefaultButton;
    public final LottieAnimationView clearHistoryAnimation;
    public final LottieAnimationView fullScreenAnimation;
    public final LinearLayout step1Root;
    public final LinearLayout step2Root;
    public final LinearLayout step3Root;
    public final LinearLayout step4Root;
    public final TextView step1Title;
    public final TextView step2Title;
    public final TextView step4Title;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Arguments arrive in the order buttons, step roots, animations, titles, and each is stored in
     * the field for the same step. A caller must keep this order, or fields of the same type will
     * hold the wrong views.
     */
    public TutorialStepsBinding(Object component, View root, MaterialButton btnStep1ButtonStart, MaterialButton btnStep2ButtonNext, MaterialButton btnStep4ButtonLater, MaterialButton btnStep4ButtonSetDefault, LinearLayout llStep1Root, LinearLayout llStep2Root, LinearLayout llStep3Root, LinearLayout llStep4Root, LottieAnimationView ltStep3ClearHistory, LottieAnimationView ltTutorialFullScreenAnimation, TextView tvStep1Title, TextView tvStep2Title, TextView tvStep4Title) {
        super(component, root, 0);
        this.startButton = btnStep1ButtonStart;
        this.nextButton = btnStep2ButtonNext;
        this.laterButton = btnStep4ButtonLater;
        this.setDefaultButton = btnStep4ButtonSetDefault;
        this.step1Root = llStep1Root;
        this.step2Root = llStep2Root;
        this.step3Root = llStep3Root;
        this.step4Root = llStep4Root;
        this.clearHistoryAnimation = ltStep3ClearHistory;
        this.fullScreenAnimation = ltTutorialFullScreenAnimation;
        this.step1Title = tvStep1Title;
        this.step2Title = tvStep2Title;
        this.step4Title = tvStep4Title;
    }

    public static TutorialStepsBinding inflate(LayoutInflater inflater) {
        // Inflates activity_on_boarding with no parent and no binding component, so the caller
        // must attach the returned root itself.
        return inflateInternal(inflater, R.layout.activity_on_boarding, null, false, null);
    }
}
