/*
 * Reacts to two LiveData streams of the VPN settings screen, using one class for both, with the
 * constructor's kind choosing which. Kind 0 takes a string resource id and puts it into the email
 * text of the fragment's binding. Any other kind takes a flag; when the flag is true, it shows a
 * short snackbar warning that no server is selected and clears the view model's loading flag.
 */
package app.vpn.settings;

import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.SyncBinding;
import app.vpn.VpnViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.R;
import com.fennotor.ui.settings.vpn.VpnSettingsFragment;
import com.google.android.material.snackbar.Snackbar;

public final class VpnSelectionObserver implements Observer {
    /**
     * Fixed at construction. 0 selects the text branch and every other value selects the flag
     * branch, so kinds 1 and 7 behave the same.
     */
    public final int kind;

    public final VpnSettingsFragment fragment;

    @Override
    public final void onChanged(Object object) {
        switch(this.kind) {
            case 0: {
                VpnSettingsFragment fragment = this.fragment;
                Integer textRes = (Integer)object;
                int zeroDefault = VpnSettingsFragment.ZERO_DEFAULT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null id is skipped, so a null value leaves the current text as it is.
                if(textRes != null) {
                    SyncBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.emailText.setText(((int)textRes));
                }
                return;
            }
            default: {
                VpnSettingsFragment fragment = this.fragment;
                Boolean show = (Boolean)object;
                int zeroDefault = VpnSettingsFragment.ZERO_DEFAULT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(show, "it");
                // Only true acts and false does nothing; a null flag has already failed the
                // not-null check above with an exception.
                if(show.booleanValue()) {
                    View view = fragment.requireActivity().findViewById(0x1020002);
                    Intrinsics.checkNotNullExpressionValue(view, "requireActivity().findVi\u2026yId(android.R.id.content)");
                    Snackbar.make(view, fragment.getString(R.string.vpn_no_server_selected_warning), -1).show();
                    VpnViewModel viewModel = fragment.viewModel;
                    if(viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Writes false to the loading LiveData so its observers see loading end after
                    // the warning is shown.
                    viewModel.loading.setValue(Boolean.FALSE);
                }
            }
        }
    }

    public VpnSelectionObserver(VpnSettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
