package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * Base for the tutorial layout. It holds the four step roots, their titles and buttons, and two
 * Lottie views; no variables are bound.
 */
public abstract class TutorialStepsBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final MaterialButton btnStep1ButtonStart;
    public final MaterialButton btnStep2ButtonNext;
    public final MaterialButton btnStep4ButtonLater;
    public final MaterialButton btnStep4ButtonSetDefault;
    public final LottieAnimationView ltStep3ClearHistory;
    public final LottieAnimationView ltTutorialFullScreenAnimation;
    public final LinearLayout llStep1Root;
    public final LinearLayout llStep2Root;
    public final LinearLayout llStep3Root;
    public final LinearLayout llStep4Root;
    public final TextView tvStep1Title;
    public final TextView tvStep2Title;
    public final TextView tvStep4Title;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The arguments come in a different order from the fields: all buttons first, then the four
     * roots, then the two animations, then the titles. Subclasses must pass them in that order.
     */
    public TutorialStepsBinding(Object component, View root, MaterialButton btnStep1ButtonStart, MaterialButton btnStep2ButtonNext, MaterialButton btnStep4ButtonLater, MaterialButton btnStep4ButtonSetDefault, LinearLayout llStep1Root, LinearLayout llStep2Root, LinearLayout llStep3Root, LinearLayout llStep4Root, LottieAnimationView ltStep3ClearHistory, LottieAnimationView ltTutorialFullScreenAnimation, TextView tvStep1Title, TextView tvStep2Title, TextView tvStep4Title) {
        // The 0 is the count of observed local fields; there are none here.
        super(component, root, 0);
        this.btnStep1ButtonStart = btnStep1ButtonStart;
        this.btnStep2ButtonNext = btnStep2ButtonNext;
        this.btnStep4ButtonLater = btnStep4ButtonLater;
        this.btnStep4ButtonSetDefault = btnStep4ButtonSetDefault;
        this.llStep1Root = llStep1Root;
        this.llStep2Root = llStep2Root;
        this.llStep3Root = llStep3Root;
        this.llStep4Root = llStep4Root;
        this.ltStep3ClearHistory = ltStep3ClearHistory;
        this.ltTutorialFullScreenAnimation = ltTutorialFullScreenAnimation;
        this.tvStep1Title = tvStep1Title;
        this.tvStep2Title = tvStep2Title;
        this.tvStep4Title = tvStep4Title;
    }
}
