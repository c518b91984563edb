/*
 * Declares an abstract binding for a layout with a Lottie animation, a close button, a container
 * and four text lines. The static inflate builds it from the fragment_occ_free_money_registered
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennotor.R;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieActionBinding extends ViewDataBinding {

    public static final int NO_FLAGS = 0;

    public final LottieAnimationView animationView;
    public final TextView actionText;
    public final ImageButton closeButton;
    public final LinearLayout container;
    public final TextView footerText;
    public final TextView subtitleText;
    public final TextView titleText;
    /** The line under the animation that tells the user's referral total (the footer). */
    public final TextView referralInfoText;

    public LottieActionBinding(Object bindingComponent, View view, ImageButton closeButton, LinearLayout container,
            LottieAnimationView animationView, TextView titleText,
            TextView subtitleText, TextView actionText, TextView footerText) {
        // The 1 passed to the base constructor reserves one slot for an observed field.
        super(bindingComponent, view, 1);
        this.closeButton = closeButton;
        this.container = container;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.footerText = footerText;
        // referralInfoText and footerText refer to the same TextView, so a change made through
        // either field shows on that one view.
        this.referralInfoText = footerText;
    }

    public static LottieActionBinding inflate(LayoutInflater inflater) {
        // The null parent and false leave the root unattached, so the caller adds it to a
        // container. The last null lets data binding use its default component.
        return inflateInternal(inflater, R.layout.fragment_occ_free_money_registered, null, false, null);
    }
}
