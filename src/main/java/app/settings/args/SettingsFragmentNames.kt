package app.settings.args

import app.model.NftThemeOwlFeatures
import com.fennotor.ui.settings.SettingsFragment

// Names the settings handlers read, on the members they stand for.

/** The fragment's biometric status under its getter's name. */
internal fun SettingsFragment.getBiometricStatus(): Int = biometricStatus

/** The default-search feature flag under the handlers' name. */
internal val NftThemeOwlFeatures.defaultSearch: Boolean get() = defaultSearchSettings
