/*
 * Declares the base binding for the claim form layout: the constructor stores three buttons, three
 * row containers and six input layouts, then copies the same references into claim-form names so
 * callers can use either set. No observable fields are registered, subclasses supply refreshUi(),
 * and inflate() hands the claim form layout to inflateInternal().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.fennotor.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractFormBinding extends ViewDataBinding {

  public static final int INDEX_NONE;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final MaterialButton tertiaryButton;

  public final LinearLayout firstRowContainer;
  public final LinearLayout secondRowContainer;
  public final LinearLayout thirdRowContainer;

  public final TextInputLayout firstInputLayout;
  public final TextInputLayout secondInputLayout;
  public final TextInputLayout thirdInputLayout;
  public final TextInputLayout fourthInputLayout;
  public final TextInputLayout fifthInputLayout;
  public final TextInputLayout sixthInputLayout;

  // The claim form's names for the same views: IBAN, PayPal and UK rows.
  public final MaterialButton backButton;
  public final MaterialButton inviteButton;
  public final MaterialButton claimButton;
  public final MaterialButton submitButton;
  public final TextInputLayout ibanLayout;
  public final TextInputLayout ibanAccountHolderLayout;
  public final TextInputLayout accountNumberLayout;
  public final TextInputLayout accountHolderLayout;
  public final TextInputLayout sortCodeLayout;

  static {
    INDEX_NONE = 0;
  }

  public AbstractFormBinding(Object bindingComponent, View root,
      MaterialButton primaryButton,
      MaterialButton secondaryButton,
      MaterialButton tertiaryButton,
      LinearLayout firstRowContainer,
      LinearLayout secondRowContainer,
      LinearLayout thirdRowContainer,
      TextInputLayout firstInputLayout,
      TextInputLayout secondInputLayout,
      TextInputLayout thirdInputLayout,
      TextInputLayout fourthInputLayout,
      TextInputLayout fifthInputLayout,
      TextInputLayout sixthInputLayout
  ) {
    // The 0 is the count of observed fields, so this base binding registers no LiveData or
    // observable slots of its own.
    super(bindingComponent, root, 0);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.firstRowContainer = firstRowContainer;
    this.secondRowContainer = secondRowContainer;
    this.thirdRowContainer = thirdRowContainer;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthInputLayout = fourthInputLayout;
    this.fifthInputLayout = fifthInputLayout;
    this.sixthInputLayout = sixthInputLayout;
    // The aliases share the view objects rather than copying them: backButton is primaryButton,
    // inviteButton is secondaryButton, and both claimButton and submitButton are tertiaryButton,
    // so a listener set under one name applies under every name for that view.
    this.backButton = primaryButton;
    this.inviteButton = secondaryButton;
    this.claimButton = tertiaryButton;
    this.submitButton = tertiaryButton;
    // The IBAN names take the first two inputs and the account-number, holder and sort-code names
    // take the fourth to sixth, so the third input is reachable only as thirdInputLayout.
    this.ibanLayout = firstInputLayout;
    this.ibanAccountHolderLayout = secondInputLayout;
    this.accountNumberLayout = fourthInputLayout;
    this.accountHolderLayout = fifthInputLayout;
    this.sortCodeLayout = sixthInputLayout;
  }

  /**
   * Left to each subclass; nothing in this class calls it, so callers decide when the views are
   * redrawn.
   */
  public abstract void refreshUi();

  /**
   * Passing a null parent and false for attachToParent returns a binding whose root is not
   * attached, so the caller must add it to a container.
   */
  public static AbstractFormBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.fragment_occ_claim_form, null, false, null);
  }
}
