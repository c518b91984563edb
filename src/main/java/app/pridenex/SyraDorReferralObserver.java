/*
 * Observes LiveData for SyraDorFragment, and the constructor's id chooses one of three reactions.
 * Id 0 sets or clears the referral-code error from a Boolean validity value, while id 1 only
 * clears that error when the value is TRUE. Any other id treats the value as a registration result
 * String: null is ignored, an empty message leads to the success path that notifies OccManager and
 * navigates to the registered free-money screen, and other text is shown in a failure dialog.
 */
package app.pridenex;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.R;
import com.fennotor.ui.settings.welvirel.SyraDorFragment;
import com.google.gson.internal.y_2;

import dialogs.DialogHelper;

import app.databinding.ProgressFormBindingBase;

import app.logging.AppLogger;

import androidx.navigation.fragment.NavHostFragment;

public final class SyraDorReferralObserver implements Observer {
    /**
     * Selects the reaction: 0 and 1 expect a Boolean, and every other value expects a String.
     */
    public final int $r8$classId;
    public final /* synthetic */ SyraDorFragment f$0;

    public /* synthetic */ SyraDorReferralObserver(SyraDorFragment syraDorFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = syraDorFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.$r8$classId) {
            case 0: {
                SyraDorFragment syraDorFragment = this.f$0;
                Boolean isValid = (Boolean) obj;
                Intrinsics.checkNotNullParameter(syraDorFragment, "this$0");
                ProgressFormBindingBase binding = syraDorFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only an explicit FALSE shows the error, while TRUE and null both clear it. Id 1
                // differs: there, FALSE and null leave the error in place.
                binding.referralCodeInputLayout.setError(Intrinsics.areEqual(isValid, Boolean.FALSE)
                        ? syraDorFragment.getString(R.string.occ_register_referral_code_error_message) : null);
                return;
            }
            case 1: {
                SyraDorFragment syraDorFragment = this.f$0;
                Boolean isValid = (Boolean) obj;
                Intrinsics.checkNotNullParameter(syraDorFragment, "this$0");
                // Id 1 can only remove an error and never adds one.
                if (Intrinsics.areEqual(isValid, Boolean.TRUE)) {
                    ProgressFormBindingBase binding = syraDorFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.referralCodeInputLayout.setError(null);
                }
                return;
            }
            default: {
                SyraDorFragment syraDorFragment = this.f$0;
                String errorMessage = (String) obj;
                Intrinsics.checkNotNullParameter(syraDorFragment, "this$0");
                // A null value does nothing, so neither a toast nor a dialog appears.
                if (errorMessage != null) {
                    // An empty message means the registration succeeded
                    if (errorMessage.length() == 0) {
                        y_2.j(syraDorFragment,
                                "Successfully registered with " + syraDorFragment.getViewModel().getUsername().getValue());
                        // OccManager is notified before navigating, so the registration is
                        // recorded even if navigate throws and the exception is only logged.
                        OccManager.INSTANCE.onRegistered();
                        try {
                            // navigate throws when the current destination has no such action, for
                            // example after the fragment has already moved on. In that case the
                            // exception is logged and the user stays on this screen.
                            NavHostFragment.findNavController(syraDorFragment)
                                    .navigate(R.id.action_syraDorFragment_to_occFreeMoneyRegisteredFragment,
                                    new Bundle());
                        } catch (Exception e) {
                            AppLogger.INSTANCE.logException(e);
                        }
                    } else {
                        Context context = syraDorFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        // Any non-empty message is shown exactly as received, under a fixed title.
                        DialogHelper.showDialog(context, "Registration unsuccessful", errorMessage, null, null, null, 248);
                    }
                }
                return;
            }
        }
    }
}
