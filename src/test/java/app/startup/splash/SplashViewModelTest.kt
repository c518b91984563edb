/*
 * Runs SplashViewModel's start-up configuration under Robolectric and checks what it applies and
 * reports. Each test builds the view model through ViewModelProvider with
 * IndexedViewModelFactory(2), calls runRemoteConfig and polls the main looper until a
 * test-specific condition holds. The system property fennotor.remote.config names the properties
 * file the run reads. The settings helper writes one holding only android_min_app_version, and
 * tearDown clears the property so it does not leak into later tests. setUp nulls
 * FennotorDatabase.instance so no database instance carries over from an earlier test.
 */
package app.startup.splash

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.preference.PreferenceManager
import app.settings.AppSettings
import com.fennotor.repository.db.FennotorDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import winners.IndexedViewModelFactory
import java.io.File

/** The splash's start-up configuration run against the Remote Config stand-in's settings file. */
@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {

    @Before
    fun setUp() {
        FennotorDatabase.instance = null
    }

    @After
    fun tearDown() {
        System.clearProperty("fennotor.remote.config")
    }

    /** Runs the start-up as the splash screen builds it, until [done] holds. */
    private fun runStartUp(done: (SplashViewModel) -> Boolean): SplashViewModel {
        // Each call uses a fresh ViewModelStore, so no earlier SplashViewModel is reused, even
        // when one test runs the start-up twice.
        val viewModel = ViewModelProvider(ViewModelStore(), IndexedViewModelFactory(2))[SplashViewModel::class.java]
        viewModel.runRemoteConfig()
        // Up to 1000 rounds of idle plus 10 ms. On timeout the view model is returned as it stands
        // and the assertions report its state.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(viewModel)) return viewModel
            Thread.sleep(10)
        }
        return viewModel
    }

    /**
     * createTempFile gives a new path on every call, so a second settings call in the same test
     * points the property at a new file instead of rewriting the first; deleteOnExit removes each
     * file when the JVM ends.
     */
    private fun settings(minVersion: Int): File = File.createTempFile("remote-config", ".properties").apply {
        deleteOnExit()
        writeText("android_min_app_version=$minVersion\n")
        System.setProperty("fennotor.remote.config", path)
    }

    @Test
    fun configRunAppliesEverySettingAndReportsReady() {
        AppSettings.isPreferredKeywordProviderGoogle = false
        // Set to false first, so finding it true afterwards shows that the run set it.
        val viewModel = runStartUp { it.isConfigReady.value == true }

        assertEquals(true, viewModel.isConfigReady.value)
        // An empty status with isThemeReady false is the ordinary outcome; the forced-update test
        // below expects isThemeReady true instead.
        assertEquals("", viewModel.statusMessage.value)
        assertEquals(false, viewModel.isThemeReady.value)
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        assertEquals("https://bridge.example", prefs.getString("KEY_BRIDGE_URL", null))
        assertTrue(AppSettings.currentTitle.startsWith("Browse with Fennotor"))
        assertTrue(AppSettings.currentAddress.startsWith("I won <AMOUNT>"))
        assertTrue(AppSettings.currentUrl.startsWith("Join the Fennotor giveaway"))
        assertTrue(AppSettings.cachedToken.endsWith("blocked-hosts.txt"))
        assertTrue(AppSettings.isPreferredKeywordProviderGoogle)
        assertEquals("owl-classic", runBlocking { FennotorDatabase.provider.getDatabase().dao.getSession() }!!.id)
        // lastToken must hold a Start Time line with milliseconds, then any text, then a Total
        // spent time count; the first argument prints the actual text if the match fails.
        assertTrue(AppSettings.lastToken, AppSettings.lastToken.matches(Regex("(?s)Start Time:\\d\\d:\\d\\d:\\d\\d\\.\\d{3}\n.*Total spent time: \\d+")))
    }

    @Test
    fun aMinimumVersionAbove54ForcesTheUpdateAndHoldsTheStart() {
        // With 55 the run stops with a status beginning with 2 and isThemeReady true, and
        // isConfigReady is never set, which the last assertion checks. With 54 the run completes
        // and the status does not begin with 2.
        settings(55)
        val forced = runStartUp { it.statusMessage.value != null }
        assertEquals(true, forced.isThemeReady.value)
        assertTrue(forced.statusMessage.value!!.startsWith("2"))

        settings(54)
        val current = runStartUp { it.isConfigReady.value == true }
        assertEquals(false, current.isThemeReady.value)
        assertFalse(current.statusMessage.value!!.startsWith("2"))
        assertNull(forced.isConfigReady.value)
    }

    @Test
    fun anUnreadableSettingsFileFailsTheFetchAfterTheRetries() {
        System.setProperty("fennotor.remote.config", File(RuntimeEnvironment.getApplication().cacheDir, "missing.properties").path)
        val viewModel = runStartUp { it.statusMessage.value != null }
        // With the file missing, the fetch ends in CONFIG_FETCH_FAILED after retryCount reaches 3,
        // and isConfigReady stays null.
        assertEquals(SplashViewModel.CONFIG_FETCH_FAILED, viewModel.statusMessage.value)
        assertEquals(3, viewModel.retryCount)
        assertNull(viewModel.isConfigReady.value)
    }
}
