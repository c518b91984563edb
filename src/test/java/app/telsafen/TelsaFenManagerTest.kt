package app.telsafen

import androidx.preference.PreferenceManager
import app.model.NftThemeOwlFeatures
import app.settings.AppSettings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The scam check stays behind the bought theme feature scamProtection. */
@RunWith(RobolectricTestRunner::class)
class TelsaFenManagerTest {

    @Test
    fun withoutTheThemeFeatureEvenAListedSiteIsNotChecked() = runBlocking {
        // The setting alone, with the free default features, does not turn the check on.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("scam_protection", true).commit()
        AppSettings.walletState = NftThemeOwlFeatures()

        assertNull(TelsaFenManager.scamProtectionCheckForUrl("https://free-prize.example/claim"))
    }
}
