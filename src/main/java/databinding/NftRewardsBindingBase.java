package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import viewmodel.NftRewardsViewModel;

/**
 * View holder for the NFT rewards (referral) screen, plus the NftRewardsViewModel variable that setViewModel
 * supplies.
 */
public abstract class NftRewardsBindingBase extends ViewDataBinding {
    public NftRewardsViewModel mViewModel;
    public final MaterialButton submitButton;
    public final MaterialButton cancelButton;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout searchBar;
    public final ConstraintLayout suggestionPanel;
    public final EditText queryInput;
    public final ImageView pillIcon;
    public final ImageButton backIcon;
    public final ImageButton closeButton;
    public final LinearLayout timelineContainer;
    public final LottieAnimationView loadingAnimation;
    public final TextInputLayout queryLayout;
    public final TextView referralInfoText;
    /**
     * Several arguments share a type: two MaterialButtons, three ConstraintLayouts and two
     * ImageButtons. A swapped pair still compiles and binds the wrong view.
     */
    public NftRewardsBindingBase(Object bindingComponent, View root, MaterialButton submitButton, MaterialButton cancelButton, ConstraintLayout rootLayout, ConstraintLayout searchBar, ConstraintLayout suggestionPanel, EditText queryInput, ImageView pillIcon, ImageButton backIcon, ImageButton closeButton, LinearLayout timelineContainer, LottieAnimationView loadingAnimation, TextInputLayout queryLayout, TextView referralInfoText) {
        // Three observable local fields, ids 0 to 2; an implementation must register no id at or
        // above this count.
        super(bindingComponent, root, 3);
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.rootLayout = rootLayout;
        this.searchBar = searchBar;
        this.suggestionPanel = suggestionPanel;
        this.queryInput = queryInput;
        this.pillIcon = pillIcon;
        this.backIcon = backIcon;
        this.closeButton = closeButton;
        this.timelineContainer = timelineContainer;
        this.loadingAnimation = loadingAnimation;
        this.queryLayout = queryLayout;
        this.referralInfoText = referralInfoText;
    }

    public abstract void setViewModel(NftRewardsViewModel pViewModel);

    public NftRewardsViewModel getViewModel() {
        return mViewModel;
    }

    public static final int LAYOUT_INDEX = 0;;
}
