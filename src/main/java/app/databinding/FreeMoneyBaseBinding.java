/*
 * Holds the free money screen's two buttons, ticker row, Lottie animation view and three texts as
 * final fields set once in the constructor. A subclass supplies bindVariables, and inflate creates
 * the binding for fragment_occ_free_money.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennotor.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class FreeMoneyBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final MaterialButton loginButton;
    public final MaterialButton registerButton;
    public final LinearLayout tickerRow;
    public final LottieAnimationView animationView;
    public final TextView showAnimText;
    public final TextView firstInfoText;
    public final TextView secondInfoText;

    static {
        DEFAULT_VALUE = 0;
    }

    public FreeMoneyBaseBinding(
            Object _bindingComponent,
            View _root,
            MaterialButton loginButton,
            MaterialButton registerButton,
            LinearLayout tickerRow,
            LottieAnimationView animationView,
            TextView showAnimText,
            TextView firstInfoText,
            TextView secondInfoText
    ) {
        // 0 observed fields, so no ids are reserved for LiveData or observable registration.
        super(_bindingComponent, _root, 0);
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.tickerRow = tickerRow;
        this.animationView = animationView;
        this.showAnimText = showAnimText;
        this.firstInfoText = firstInfoText;
        this.secondInfoText = secondInfoText;
    }
    /**
     * Abstract hook for subclasses; FreeMoneyBinding implements it with an empty body.
     */
    public abstract void bindVariables();

    public static FreeMoneyBaseBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with attachToRoot false, so the view is created unattached and its
        // root layout attributes have no parent to resolve against.
        return inflateInternal(inflater, R.layout.fragment_occ_free_money, null, false, null);
    }
}
