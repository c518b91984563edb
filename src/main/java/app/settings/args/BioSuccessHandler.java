package app.settings.args;

import androidx.biometric.BiometricPrompt;
import androidx.preference.TwoStatePreference;

import app.logging.AppLogger;

import com.fennotor.ui.settings.SettingsFragment;

import analytics.Analytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BioSuccessHandler extends sd.g_2 implements Function1 {
    public BioSuccessHandler(Object obj) {
        // The name and signature strings must match SettingsFragment.bioSuccess exactly.
        super(obj, SettingsFragment.class, "bioSuccess",
                "bioSuccess(Landroidx/biometric/BiometricPrompt$AuthenticationResult;)V");
    }

    @Override
    public final Object l(Object obj) {
        BiometricPrompt.AuthenticationResult result = (BiometricPrompt.AuthenticationResult) obj;
        SettingsFragment settingsFragment = (SettingsFragment) this.v;
        Analytics.getInstance().log("bioCallback " + result);
        AppLogger.INSTANCE.logError("bioCallback " + result.getAuthenticationType());
        TwoStatePreference twoStatePreference = settingsFragment.applicationLock;
        // On success the lock switch ends unchecked. The error handler does the opposite.
        twoStatePreference.setChecked(false);
        return Unit.INSTANCE;
    }
}
