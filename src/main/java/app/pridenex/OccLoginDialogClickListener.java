/*
 * Handles the two buttons of the login dialog. Id 0 calls y_2.f and then validates the input: a
 * country must be selected, and the phone field must hold exactly 10 characters that are not all
 * whitespace. Validation ends in a toast, a field error, or, when the input is valid, a disabled
 * login button followed by sendVerificationCode. Any other id resets the resend countdown to 120,
 * restarts its timer and sends the code again without checking the input, then logs the click to
 * Analytics.
 */
package app.pridenex;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.R;
import com.fennotor.core.FennotorApp;
import com.fennotor.ui.settings.welvirel.OccLoginDialogFragment;
import com.google.gson.internal.y_2;

import analytics.Analytics;

import app.databinding.ImportWalletBindingBase;
import kotlin.text.StringsKt;


public final class OccLoginDialogClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 is the login button, and any other value is the send-again
     * button.
     */
    public final int $r8$classId;
    public final /* synthetic */ OccLoginDialogFragment f$0;

    public /* synthetic */ OccLoginDialogClickListener(OccLoginDialogFragment occLoginDialogFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = occLoginDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0: {
                OccLoginDialogFragment occLoginDialogFragment = this.f$0;
                Intrinsics.checkNotNullParameter(occLoginDialogFragment, "this$0");
                y_2.f(occLoginDialogFragment);
                boolean isValid;
                // The country check comes first. With no country selected, the phone field is
                // never inspected and any error text already on it stays as it was.
                if (occLoginDialogFragment.getViewModel().selectedCountry.getValue() != null) {
                    ImportWalletBindingBase binding = occLoginDialogFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    EditText editText = binding.phoneNumberLayout.getEditText();
                    Intrinsics.checkNotNull(editText);
                    CharSequence text = editText.getText();
                    // Length counts characters, not digits. "0123456789" passes, while "012345678"
                    // (9 characters) or any 11-character value fails. Ten spaces pass the length
                    // test but fail the isBlank test.
                    if (text.length() == 10 && !StringsKt.isBlank(text)) {
                        ImportWalletBindingBase binding2 = occLoginDialogFragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        binding2.phoneNumberLayout.setError(null);
                        isValid = true;
                    } else {
                        ImportWalletBindingBase binding2 = occLoginDialogFragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        binding2.phoneNumberLayout.setError(occLoginDialogFragment.getString(R.string.occ_invalid_phone_number));
                        isValid = false;
                    }
                } else {
                    String string = occLoginDialogFragment.getString(R.string.occ_no_selected_country_warning);
                    try {
                        // The toast uses the application context. Any exception from showing it is
                        // printed and swallowed, so the click still ends with isValid false.
                        Toast.makeText(FennotorApp.appContext, string, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isValid = false;
                }
                if (isValid) {
                    ImportWalletBindingBase binding = occLoginDialogFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // The login button is disabled before the code is requested, so it cannot
                    // trigger a second request; this class never enables it again.
                    binding.loginButton.setEnabled(false);
                    occLoginDialogFragment.sendVerificationCode();
                }
                return;
            }
            default: {
                OccLoginDialogFragment occLoginDialogFragment = this.f$0;
                Intrinsics.checkNotNullParameter(occLoginDialogFragment, "this$0");
                // The countdown is set to 120 before startResendTimer is called. This path skips
                // the country and phone checks that id 0 performs.
                occLoginDialogFragment.resendSeconds = 120;
                occLoginDialogFragment.startResendTimer();
                occLoginDialogFragment.sendVerificationCode();
                Analytics.getInstance().log("OccLoginDialogFragment - btnDialogLoginSendAgain - clicked");
                return;
            }
        }
    }
}
