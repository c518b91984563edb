/*
 * Bound callback for the settings screen's biometric error path. invoke() receives the error code
 * and logs it to analytics and the app logger. It then picks a string resource for that code and
 * passes it with the fragment to y_2.i, and finally puts the application lock switch back to
 * checked.
 */
package app.settings.args;

import androidx.preference.TwoStatePreference;

import app.logging.AppLogger;

import com.fennotor.R;
import com.fennotor.ui.settings.SettingsFragment;
import com.google.gson.internal.y_2;

import analytics.Analytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BioErrorHandler extends FunctionReferenceImpl implements Function1 {
    public BioErrorHandler(Object obj) {
        // Arity 1, together with the name and JVM signature, describes bioError(int) on the bound
        // SettingsFragment.
        super(1, obj, SettingsFragment.class, "bioError", "bioError(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // Function1 is generic, so the code arrives boxed and is unboxed through Number.
        int intValue = ((Number) obj).intValue();
        SettingsFragment settingsFragment = (SettingsFragment) this.receiver;
        Analytics.getInstance().log("bioCallback ERROR " + intValue);
        AppLogger logger = AppLogger.INSTANCE;
        logger.logError("bioCallback ERROR " + intValue);
        switch (intValue) {
            case 2:
                y_2.i(settingsFragment, R.string.bio_error_2);
                break;
            case 4:
                y_2.i(settingsFragment, R.string.bio_error_4);
                break;
            case 5:
                y_2.i(settingsFragment, R.string.bio_error_5);
                break;
            case 7:
                y_2.i(settingsFragment, R.string.bio_error_7);
                break;
            case 9:
                y_2.i(settingsFragment, R.string.bio_error_9);
                break;
            case 10:
                y_2.i(settingsFragment, R.string.bio_error_10);
                break;
            case 11:
                // Code 11 only logs, and no string is passed to y_2.i.
                logger.logError("kpln- BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {");
                break;
            case 13:
                // Code 13 reuses the string chosen for code 10.
                y_2.i(settingsFragment, R.string.bio_error_10);
                break;
            default:
                y_2.i(settingsFragment, R.string.bio_error_unknown);
                break;
        }
        TwoStatePreference twoStatePreference = settingsFragment.applicationLock;
        // Runs for every code, including 11 and the default case.
        twoStatePreference.setChecked(true);
        return Unit.INSTANCE;
    }
}
