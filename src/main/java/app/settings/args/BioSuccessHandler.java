/*
 * Bound callback for the settings screen's biometric success path. It logs the result and its
 * authentication type, then unchecks the application lock switch, the opposite of what the error
 * callback does.
 */
package app.settings.args;

import androidx.biometric.BiometricPrompt;
import androidx.preference.TwoStatePreference;

import app.logging.AppLogger;

import com.fennotor.ui.settings.SettingsFragment;

import analytics.Analytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BioSuccessHandler extends FunctionReferenceImpl implements Function1 {
    public BioSuccessHandler(Object obj) {
        // The descriptor names bioSuccess taking one BiometricPrompt.AuthenticationResult and
        // returning void.
        super(1, obj, SettingsFragment.class, "bioSuccess",
                "bioSuccess(Landroidx/biometric/BiometricPrompt$AuthenticationResult;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        BiometricPrompt.AuthenticationResult result = (BiometricPrompt.AuthenticationResult) obj;
        SettingsFragment settingsFragment = (SettingsFragment) this.receiver;
        Analytics.getInstance().log("bioCallback " + result);
        AppLogger.INSTANCE.logError("bioCallback " + result.getAuthenticationType());
        TwoStatePreference twoStatePreference = settingsFragment.applicationLock;
        twoStatePreference.setChecked(false);
        return Unit.INSTANCE;
    }
}
