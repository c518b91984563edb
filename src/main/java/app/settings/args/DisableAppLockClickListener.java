/*
 * Dialog button handler that turns the application lock off. Variant 0 dismisses the dialog and
 * unchecks the lock switch. Any other variant first writes false under application_lock in the
 * default shared preferences, then unchecks the switch the same way. In both paths the switch's
 * click listener is taken off for setChecked and put back right after.
 */
package app.settings.args;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;

import com.fennotor.core.FennotorApp;
import com.fennotor.ui.settings.SettingsFragment;

public final class DisableAppLockClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final SettingsFragment fragment;

    public DisableAppLockClickListener(SettingsFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The variant is fixed at construction, so one class serves two different buttons.
        switch (this.variant) {
            case 0: {
                dialogInterface.dismiss();
                SwitchPreference preference = this.fragment.applicationLock;
                // detach the listener so unchecking the switch here does not re-trigger it
                Preference.OnPreferenceClickListener listener = preference.getOnPreferenceClickListener();
                preference.setOnPreferenceClickListener(null);
                preference.setChecked(false);
                Preference lockPreference = this.fragment.applicationLock;
                // Restores the listener read above, through the same applicationLock field read
                // again.
                lockPreference.setOnPreferenceClickListener(listener);
                return;
            }
            default: {
                Context context = FennotorApp.appContext;
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putBoolean("application_lock", false);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so later reads already see false.
                editor.apply();
                SwitchPreference preference = this.fragment.applicationLock;
                Preference.OnPreferenceClickListener listener = preference.getOnPreferenceClickListener();
                preference.setOnPreferenceClickListener(null);
                preference.setChecked(false);
                Preference lockPreference = this.fragment.applicationLock;
                lockPreference.setOnPreferenceClickListener(listener);
                return;
            }
        }
    }
}
