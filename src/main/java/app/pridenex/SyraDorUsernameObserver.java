/*
 * Mirrors a Boolean username-validity LiveData onto the username input of SyraDorFragment. Id 0
 * shows the error only for FALSE and clears it for TRUE or null. Any other id only clears the
 * error on TRUE, so an existing error stays for FALSE or null. A value that is not a Boolean makes
 * the cast throw ClassCastException.
 */
package app.pridenex;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.R;
import com.fennotor.ui.settings.welvirel.SyraDorFragment;

import app.databinding.ProgressFormBindingBase;

public final class SyraDorUsernameObserver implements Observer {
    /**
     * Selects the branch: 0 both sets and clears the error, and any other value only clears it.
     */
    public final int $r8$classId;
    public final /* synthetic */ SyraDorFragment f$0;

    public /* synthetic */ SyraDorUsernameObserver(SyraDorFragment syraDorFragment, int i) {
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
                // Uses Intrinsics.areEqual rather than unboxing, so a null value clears the error
                // instead of throwing.
                binding.usernameInputLayout.setError(Intrinsics.areEqual(isValid, Boolean.FALSE)
                        ? syraDorFragment.getString(R.string.occ_register_username_error_message) : null);
                return;
            }
            default: {
                SyraDorFragment syraDorFragment = this.f$0;
                Boolean isValid = (Boolean) obj;
                Intrinsics.checkNotNullParameter(syraDorFragment, "this$0");
                // With TRUE the error is removed, and for any other value this branch leaves the
                // layout untouched.
                if (Intrinsics.areEqual(isValid, Boolean.TRUE)) {
                    ProgressFormBindingBase binding = syraDorFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.usernameInputLayout.setError(null);
                }
                return;
            }
        }
    }
}
