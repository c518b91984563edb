/*
 * Two tests on how the applied theme's features gate the settings rows. The first starts fresh
 * with the default theme and checks that tapping the search engine row shows the blocked message
 * and stays on settings. The second saves a theme row to the database and turns on the app lock
 * with a fingerprint available, all before the activity starts. After the lock's prompt is passed,
 * it works through the ad blocking, scam protection and app lock switches. Both tests share state
 * through the default SharedPreferences and the FennotorDatabase singleton.
 */
package com.fennotor.ui.settings

import android.hardware.biometrics.BiometricManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreference
import app.db.entity.DefaultTheme
import app.mapper.ThemeMapper
import app.theme.nft.NftThemeFeaturesManager
import com.fennotor.R
import com.fennotor.repository.db.FennotorDatabase
import com.fennotor.ui.AppStart
import com.fennotor.ui.browser.FennotorFragment
import com.google.gson.internal.y_2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** A first start applies the default theme, whose features gate the settings rows. */
@RunWith(RobolectricTestRunner::class)
class SettingsFeatureGateTest {
    @Test
    fun onAFirstStartTheDefaultThemeBlocksTheSearchEngineRow() {
        val activity = AppStart.toBrowser()
        val settings = SettingsRows.open(activity)
        SettingsRows.tap(settings, R.string.search_settings)

        val blocked = activity.getString(R.string.theme_feature_blocked_default_search)
        // The text is searched in the whole window's view tree, and the destination check below
        // shows the tap did not navigate away.
        AppStart.waitFor { SettingsRows.find(activity.window.decorView, blocked) != null }
        assertNotNull(SettingsRows.find(activity.window.decorView, blocked))
        assertEquals(R.id.settingsFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun withTheFeaturesOwnedTheSwitchesWarnOrAskForTheBiometric() {
        // A phone with a fingerprint, the app lock on and the Domain Owl theme (all features) applied earlier.
        val context = RuntimeEnvironment.getApplication()
        // Lets the biometric manager report that authentication is possible, which the app lock
        // needs.
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // Written before the activity starts, so the start itself shows the lock's biometric
        // prompt.
        prefs.edit().putBoolean("application_lock", true).commit()
        val domainOwl = DefaultTheme("owl-domain", "domain_owl", 0, 2, "", "Domain Owl", "", "https://images.example/themes/owl-domain.png", 0L, true, false, "", "", false,
            "domain_owl", "Domain Owl", true, true, true, true, true, true, 3, 1000, "")
        // This test's own database file, not the one an earlier test left open.
        FennotorDatabase.instance = null
        val database = FennotorDatabase.provider.getDatabase()
        // The theme is saved before the app starts, so it is in the database when the app reads
        // its themes.
        runBlocking { database.dao.saveProfile(y_2.b(ThemeMapper.fromEntity(domainOwl))) }
        database.close()
        val activity = AppStart.toBrowser()
        AppStart.waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // Passing the prompt unlocks the app so the browser fragment can be read next.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        val web = (AppStart.shown(activity) as FennotorFragment).binding.wvFennotor
        val settings = SettingsRows.open(activity)

        // Ad blocking, owned but never touched, shows off and lets an ad on the downloaded list load; turned on, it blocks it.
        val ad = AppStart.request("https://ads.example.com/banner.js")
        // The WebView asks on its own thread.
        val intercept = { Executors.newSingleThreadExecutor().submit(Callable { web.webViewClient.shouldInterceptRequest(web, ad) }).get() }
        // The key's presence shows the ad host list has been fetched, so interception is checked
        // against the downloaded list.
        AppStart.waitFor { prefs.contains("KEY_LAST_TIME_AD_BLOCKER_HOST_FETCHED") }
        val adBlocking = settings.findPreference<SwitchPreference>("ad_blocking")!!
        assertFalse(adBlocking.isChecked)
        // A null response means the WebView loads the ad request normally.
        assertNull(intercept())
        SettingsRows.tap(settings, R.string.ad_tracker_blocking)
        assertTrue(adBlocking.isChecked)
        // A blocked request gets an empty body: zero bytes available.
        assertEquals(0, intercept()!!.data.available())

        // Turning scam protection or ad blocking off warns, and the choice stays, also past the next features check.
        for ((title, key, warning) in listOf(Triple(R.string.settings_scam_protection, "scam_protection", R.string.scam_protection_warning_message),
                Triple(R.string.ad_tracker_blocking, "ad_blocking", R.string.ad_blocking_warning_message))) {
            val switch = settings.findPreference<SwitchPreference>(key)!!
            // Waits until the switch shows on, since the tap below must turn it off.
            AppStart.waitFor { switch.isChecked }
            SettingsRows.tap(settings, title)
            // Waits for a showing dialog, because turning either switch off opens a warning first.
            AppStart.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(activity.getString(warning), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            dialog.dismiss()
            // Forces a features check; the switch must not be turned back on by it.
            runBlocking { NftThemeFeaturesManager.checkForAvailableNFTFeatures(true) }
            // The default of true means a missing key also fails this check.
            assertFalse(prefs.getBoolean(key, true))
            assertFalse(switch.isChecked)
        }

        // Turning the app lock off asks for the biometric first.
        SettingsRows.tap(settings, R.string.settings_application_lock)
        AppStart.waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // Until the prompt succeeds, the lock stays on.
        assertTrue(prefs.getBoolean("application_lock", false))
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        AppStart.waitFor { !prefs.getBoolean("application_lock", true) }
        assertFalse(prefs.getBoolean("application_lock", true))
        assertFalse(settings.applicationLock.isChecked)
    }
}
