/*
 * Starts the home activity with a remote-config file named by the fennotor.remote.config property
 * and follows the splash fragment. Offline, the left panel leads to the wireless settings; later a
 * missing file shows the right panel and the retry button, and writing the file and retrying
 * reaches the browser. A minimum version of 55 opens a non-cancellable update dialog whose button
 * opens the store page.
 */
package com.fennotor.ui.startup

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.settings.AppSettings
import com.fennotor.R
import com.fennotor.repository.db.FennotorDatabase
import com.fennotor.ui.FennotorHomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboWebSettings
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

/** The launcher's splash screen: connection errors, a failed start-up configuration and the forced update. */
@RunWith(RobolectricTestRunner::class)
class SplashFragmentTest {

    /**
     * Set only by start(). tearDown destroys it, so a test that never calls start() fails in
     * tearDown on the uninitialised property.
     */
    private lateinit var home: ActivityController<FennotorHomeActivity>

    @Before
    fun setUp() {
        FennotorDatabase.instance = null
        // Fixes the user agent that Robolectric's WebView settings report by default.
        RoboWebSettings.setDefaultUserAgentOverride("Mozilla/5.0 (Linux; Android 15; Pixel 8 Build/AP3A; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/120.0.0.0 Mobile Safari/537.36")
    }

    @After
    fun tearDown() {
        System.clearProperty("fennotor.remote.config")
        home.pause().stop().destroy()
    }

    /**
     * With online true, the active network gets the INTERNET capability in the shadow
     * ConnectivityManager before the activity is built. With false, no network state is touched.
     */
    private fun start(online: Boolean): FennotorHomeActivity {
        if (online) {
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            val internet = ShadowNetworkCapabilities.newInstance()
            shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        }
        home = Robolectric.buildActivity(FennotorHomeActivity::class.java).setup()
        return home.get()
    }

    private fun navHost(activity: FennotorHomeActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** The start-up steps finish on background threads: waits in real time, up to 30 s. */
    private fun waitFor(done: () -> Boolean) {
        // Returns silently after 300 rounds, so each caller follows it with its own assertion.
        for (i in 0 until 300) {
            if (done()) return
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /**
     * Writes the text to remote-config.properties in the cache dir, or deletes the file when the
     * text is null, and returns the path. Later calls rewrite the same file the property already
     * names.
     */
    private fun settings(text: String?): String =
        File(RuntimeEnvironment.getApplication().cacheDir, "remote-config.properties").apply {
            if (text == null) delete() else writeText(text)
        }.path

    @Test
    fun offlineStartWaitsForTheConnectionAndAFailedConfigurationOffersTryAgain() {
        // The property points at a path whose file has been removed, which is the configuration
        // that fails after the restart.
        System.setProperty("fennotor.remote.config", settings(null))
        val activity = start(online = false)
        val splash = navHost(activity).childFragmentManager.primaryNavigationFragment as SplashFragment
        assertEquals(View.VISIBLE, splash.binding.leftPanel.visibility)

        splash.binding.leftPanel.performClick()
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // Back online: the splash restarts, and the configuration can't be read.
        AppSettings.devModeLiveData.postValue(true)
        waitFor { splash.binding.actionButton.visibility == View.VISIBLE }
        assertEquals(View.GONE, splash.binding.leftPanel.visibility)
        assertEquals(View.VISIBLE, splash.binding.rightPanel.visibility)
        assertEquals(View.VISIBLE, splash.binding.actionButton.visibility)

        // Try again runs the configuration once more, which now succeeds.
        settings("android_min_app_version=54\n")
        splash.binding.actionButton.performClick()
        val navigation = navHost(activity).navController
        waitFor { navigation.currentDestination!!.id == R.id.fennotorFragment }
        assertEquals(R.id.fennotorFragment, navigation.currentDestination!!.id)
    }

    @Test
    fun aMinimumVersionAbove54ForcesTheUpdateThroughTheStore() {
        System.setProperty("fennotor.remote.config", settings("android_min_app_version=55\n"))
        val activity = start(online = true)
        val navigation = navHost(activity).navController
        waitFor { navigation.currentDestination!!.id == R.id.forceUpdateDialogFragment }
        assertEquals(R.id.forceUpdateDialogFragment, navigation.currentDestination!!.id)

        // single() fails the test if no update dialog fragment is present or if more than one is.
        val dialog = navHost(activity).childFragmentManager.fragments.filterIsInstance<ForceUpdateDialogFragment>().single()
        assertTrue(dialog.requireDialog().isShowing)
        // Not cancellable, so back or an outside tap cannot dismiss the forced update.
        assertFalse(dialog.isCancelable)
        dialog.binding.updateButton.performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=com.fennotor"), store.data)
    }
}
