/*
 * Routes three LiveData streams of the VPN settings screen through one observer class, with kind
 * choosing the branch. Kind 0 launches a received Intent for a result under the fragment's
 * vpnRequestCode. Kind 1 resolves a string resource id and sets it as the action button's label.
 * Any other kind, when given true, shows a short no-data snackbar and clears the view model's
 * checking flag. Null Intents and null ids are ignored.
 */
package app.vpn.settings;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.SyncBinding;
import app.vpn.VpnViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.R;
import com.fennotor.ui.settings.vpn.VpnSettingsFragment;
import com.google.android.material.snackbar.Snackbar;

public final class VpnSettingsEventObserver implements Observer {
    /**
     * 0 and 1 select the intent and label branches, and every other value falls to the flag
     * branch.
     */
    public final int kind;

    public final VpnSettingsFragment fragment;

    @Override
    public final void onChanged(Object object) {
        switch(this.kind) {
            case 0: {
                VpnSettingsFragment fragment = this.fragment;
                Intent intent = (Intent)object;
                int zeroDefault = VpnSettingsFragment.ZERO_DEFAULT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if(intent != null) {
                    // The result comes back to the fragment tagged with vpnRequestCode, which is
                    // how the fragment can tell this result apart from others.
                    fragment.startActivityForResult(intent, fragment.vpnRequestCode);
                }
                return;
            }
            case 1: {
                VpnSettingsFragment fragment = this.fragment;
                Integer textRes = (Integer)object;
                int zeroDefault = VpnSettingsFragment.ZERO_DEFAULT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if(textRes != null) {
                    SyncBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // Unlike the email text in VpnSelectionObserver, here the id is first resolved
                    // with getString and then set as plain text.
                    binding.actionButton.setText(fragment.getString(((int)textRes)));
                }
                return;
            }
            default: {
                VpnSettingsFragment fragment = this.fragment;
                Boolean show = (Boolean)object;
                int zeroDefault = VpnSettingsFragment.ZERO_DEFAULT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(show, "it");
                // False is ignored, and a null flag has already thrown at the not-null check
                // above.
                if(show.booleanValue()) {
                    View view = fragment.requireActivity().findViewById(0x1020002);
                    Intrinsics.checkNotNullExpressionValue(view, "requireActivity().findVi\u2026yId(android.R.id.content)");
                    Snackbar.make(view, fragment.getString(R.string.vpn_no_data_error_message), -1).show();
                    VpnViewModel viewModel = fragment.viewModel;
                    if(viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Writes false to checking so its observers see the check end once the error
                    // has been shown.
                    viewModel.checking.setValue(Boolean.FALSE);
                }
            }
        }
    }

    public VpnSettingsEventObserver(VpnSettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
