/*
 * Abstract binding for the winner layout, exposing its claim and share buttons, multiplier icon,
 * ticker container, Lottie animation and three text views as final fields. It declares no
 * variables. Subclasses supply onUpdate and the rebinding logic, and inflate creates the binding
 * from fragment_occ_winner.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennotor.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class BaseOccWinnerBinding extends ViewDataBinding {
  public static final int defaultFlags = 0;
  public final MaterialButton claimButton;
  public final MaterialButton shareButton;
  public final ImageView multiplierIcon;
  public final LinearLayout tickerRoot;
  public final LottieAnimationView winnerAnimation;
  public final TextView claimInfoText;
  public final TextView totalPrizeText;
  public final TextView usernameText;

  public abstract void onUpdate();

  public BaseOccWinnerBinding(Object bindingComponent,View view,MaterialButton claimButton,MaterialButton shareButton,ImageView multiplierIcon,LinearLayout tickerRoot,LottieAnimationView winnerAnimation,TextView claimInfoText,TextView totalPrizeText,TextView usernameText
  ) {
    super(bindingComponent, view, 0 /* localFieldCount=0 */);
    this.claimButton = claimButton;
    this.shareButton = shareButton;
    this.multiplierIcon = multiplierIcon;
    this.tickerRoot = tickerRoot;
    this.winnerAnimation = winnerAnimation;
    this.claimInfoText = claimInfoText;
    this.totalPrizeText = totalPrizeText;
    this.usernameText = usernameText;
  }

  /**
   * Inflates fragment_occ_winner with no parent, without attaching it, and with the default
   * binding component, so the caller must add the root view to a container itself.
   */
  public static BaseOccWinnerBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.fragment_occ_winner, null, false, null);
  }
}
