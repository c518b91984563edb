/*
 * Handles the confirm button of a claim dialog by reading bank details from the claim form
 * fragment and launching a submit coroutine for them. The int given to the constructor picks the
 * branch: 0 sends the account holder name and IBAN, and any other value sends the account holder
 * name, sort code and account number. Every field read goes back through the fragment's binding
 * and throws if it is null, so this listener must only fire while the fragment's view binding is
 * set. Each coroutine object is handed the field strings together with the view model, and it is
 * launched in the scope that CommonHelpers.getViewModelScope returns for that view model.
 */
package app.pridenex;

import android.content.DialogInterface;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.ui.settings.welvirel.OccClaimFormFragment;

import app.databinding.AbstractFormBinding;

import app.syrador.OccClaimViewModel;
import app.syrador.SubmitBankClaimCoroutine;
import app.syrador.SubmitSortCodeClaimCoroutine;


import java.util.Objects;

import app.util3.CommonHelpers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * OccClaimFormClickListener creates the id 0 variant as the confirm action of its warning dialog.
 */
public final class OccClaimDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the onClick branch: 0 is the IBAN path, and every other value is the sort-code path.
     */
    public final int $r8$classId;
    /**
     * The form fragment that supplies the binding and the view model; it is read at click time,
     * not when the listener is built.
     */
    public final /* synthetic */ OccClaimFormFragment f$0;

    public /* synthetic */ OccClaimDialogClickListener(OccClaimFormFragment occClaimFormFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = occClaimFormFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.$r8$classId) {
            case 0: {
                // Submits the claim with account holder name and IBAN
                OccClaimFormFragment occClaimFormFragment = this.f$0;
                Intrinsics.checkNotNullParameter(occClaimFormFragment, "this$0");
                OccClaimViewModel viewModel = occClaimFormFragment.getViewModel();
                AbstractFormBinding binding = occClaimFormFragment.binding;
                // binding is a late-initialised field, and
                // throwUninitializedPropertyAccessException always throws, so the following throw
                // null is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText holderEditText = binding.ibanAccountHolderLayout.getEditText();
                // TextInputLayout.getEditText can return null for a layout with no EditText child;
                // this check turns that case into an immediate exception instead of a later
                // failure.
                Intrinsics.checkNotNull(holderEditText);
                String accountHolderName = holderEditText.getText().toString();
                AbstractFormBinding binding2 = occClaimFormFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText ibanEditText = binding2.ibanLayout.getEditText();
                Intrinsics.checkNotNull(ibanEditText);
                String iban = ibanEditText.getText().toString();
                // Fails before anything is launched if getViewModel returned null.
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(accountHolderName, "accountHolderName");
                Intrinsics.checkNotNullParameter(iban, "iban");
                // CoroutineStart.DEFAULT schedules the submission at once with no extra context,
                // so onClick returns without waiting for it to finish.
                BuildersKt.launch(CommonHelpers.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SubmitBankClaimCoroutine(accountHolderName, iban, viewModel, null));
                return;
            }
            default: {
                // Submits the claim with account holder name, sort code and account number
                OccClaimFormFragment occClaimFormFragment = this.f$0;
                Intrinsics.checkNotNullParameter(occClaimFormFragment, "this$0");
                AbstractFormBinding binding = occClaimFormFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The claim button is disabled before the fields are read, so a second tap on it
                // cannot start another submission; nothing in this class turns it back on.
                binding.claimButton.setEnabled(false);
                OccClaimViewModel viewModel = occClaimFormFragment.getViewModel();
                AbstractFormBinding binding2 = occClaimFormFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The sort-code branch reads accountHolderLayout, a different field from the
                // ibanAccountHolderLayout used by the IBAN branch.
                EditText holderEditText = binding2.accountHolderLayout.getEditText();
                Intrinsics.checkNotNull(holderEditText);
                String accountHolderName = holderEditText.getText().toString();
                AbstractFormBinding binding3 = occClaimFormFragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText sortCodeEditText = binding3.sortCodeLayout.getEditText();
                Intrinsics.checkNotNull(sortCodeEditText);
                String sortCode = sortCodeEditText.getText().toString();
                AbstractFormBinding binding4 = occClaimFormFragment.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText accountNumberEditText = binding4.accountNumberLayout.getEditText();
                Intrinsics.checkNotNull(accountNumberEditText);
                String accountNumber = accountNumberEditText.getText().toString();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(accountHolderName, "accountHolderName");
                Intrinsics.checkNotNullParameter(sortCode, "sortCode");
                Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
                // The coroutine takes the account number before the sort code, which is the
                // reverse of the order in which the fields are read above.
                BuildersKt.launch(CommonHelpers.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SubmitSortCodeClaimCoroutine(accountHolderName, accountNumber, sortCode, viewModel, null));
                return;
            }
        }
    }
}
