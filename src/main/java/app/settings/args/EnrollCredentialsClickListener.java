/*
 * Dialog button handler that sends the user to system settings to set up credentials. Variant 0
 * opens biometric enrollment with an allowed-authenticators extra, and any other variant opens
 * security settings.
 */
package app.settings.args;

import android.content.DialogInterface;
import android.content.Intent;

import com.fennotor.ui.settings.SettingsFragment;

import analytics.Analytics;

public final class EnrollCredentialsClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final SettingsFragment fragment;

    public EnrollCredentialsClickListener(SettingsFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.variant) {
            case 0: {
                // ask the system to enroll a strong biometric
                Intent intent = new Intent("android.settings.BIOMETRIC_ENROLL");
                intent.putExtra("android.provider.extra.BIOMETRIC_AUTHENTICATORS_ALLOWED", 15);
                // Both variants use request code 999, so the fragment's onActivityResult cannot
                // tell from the code alone which screen was opened.
                this.fragment.startActivityForResult(intent, 999);
                Analytics.getInstance().log("AppLock - requesting user to create credentials");
                return;
            }
            default:
                this.fragment.startActivityForResult(new Intent("android.settings.SECURITY_SETTINGS"), 999);
                return;
        }
    }
}
