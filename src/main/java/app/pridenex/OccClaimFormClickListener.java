/*
 * Handles the two claim buttons on the claim form fragment, and both branches call y_2.f on the
 * fragment before anything else. Id 0 opens a warning dialog whose confirm action is
 * OccClaimDialogClickListener id 0, and that listener then submits the IBAN details. Any other id
 * reads the PayPal e-mail field, checks it against Android's e-mail pattern, and either opens a
 * PayPal warning dialog confirmed through DialogClickListener id 2 or reports the bad address with
 * y_2.j. In both cases the submission itself needs a second tap, on the dialog's confirm button.
 */
package app.pridenex;

import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.R;
import com.fennotor.ui.settings.welvirel.OccClaimFormFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.internal.y_2;

import app.dordafen.DialogClickListener;

import dialogs.DialogHelper;

import java.util.LinkedHashMap;
import java.util.Objects;

import app.syrador.OccClaimViewModel;

public final class OccClaimFormClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 is the bank-transfer warning, and any other value is the
     * PayPal path.
     */
    public final int $r8$classId;
    /**
     * The form fragment whose strings, activity, view cache and view model this listener uses.
     */
    public final /* synthetic */ OccClaimFormFragment f$0;

    public /* synthetic */ OccClaimFormClickListener(OccClaimFormFragment occClaimFormFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = occClaimFormFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0: {
                OccClaimFormFragment occClaimFormFragment = this.f$0;
                Intrinsics.checkNotNullParameter(occClaimFormFragment, "this$0");
                y_2.f(occClaimFormFragment);
                FragmentActivity activity = occClaimFormFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // The confirm button runs OccClaimDialogClickListener with id 0, so the IBAN
                // branch there is the one that submits.
                DialogHelper.showDialog(activity, occClaimFormFragment.getString(R.string.occ_claim_warning_title),
                        occClaimFormFragment.getString(R.string.occ_claim_warning_message),
                        occClaimFormFragment.getString(R.string.confirm),
                        new OccClaimDialogClickListener(occClaimFormFragment, 0),
                        occClaimFormFragment.getString(R.string.edit), 192);
                return;
            }
            default: {
                OccClaimFormFragment occClaimFormFragment = this.f$0;
                Intrinsics.checkNotNullParameter(occClaimFormFragment, "this$0");
                y_2.f(occClaimFormFragment);
                OccClaimViewModel viewModel = occClaimFormFragment.getViewModel();
                // Looks the PayPal e-mail field up in the fragment's view cache first
                LinkedHashMap map = occClaimFormFragment.viewCache;
                View emailView = (View) map.get(R.id.tilClaimPayPalEmailAddress);
                // On a cache miss the field is looked up under the fragment's root view, and it is
                // cached only if it is found. If the root view is null or the id is absent,
                // emailView stays null and the call on it below throws a NullPointerException.
                if (emailView == null) {
                    View rootView = occClaimFormFragment.getView();
                    if (rootView != null) {
                        emailView = rootView.findViewById(R.id.tilClaimPayPalEmailAddress);
                        if (emailView != null) {
                            map.put(R.id.tilClaimPayPalEmailAddress, emailView);
                        }
                    }
                }
                EditText emailEditText = ((TextInputLayout) emailView).getEditText();
                Intrinsics.checkNotNull(emailEditText);
                String emailAddress = emailEditText.getText().toString();
                // getViewModel must not return null, even though the view model is not used again
                // in this branch.
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
                if (emailAddress.length() != 0 && Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()) {
                    FragmentActivity activity = occClaimFormFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    // The confirm action passes the fragment to DialogClickListener with id 2.
                    DialogHelper.showDialog(activity, occClaimFormFragment.getString(R.string.occ_claim_warning_paypal_title),
                            occClaimFormFragment.getString(R.string.occ_claim_warning_paypal_message),
                            occClaimFormFragment.getString(R.string.confirm),
                            new DialogClickListener(occClaimFormFragment, 2),
                            occClaimFormFragment.getString(R.string.edit), 192);
                } else {
                    // Reached for an empty address or one that fails the pattern, and in that case
                    // no dialog is opened.
                    y_2.j(occClaimFormFragment, "Check your email address!!!");
                }
                return;
            }
        }
    }
}
