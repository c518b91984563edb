package com.fennotor.ui

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebResourceRequest
import android.view.MenuItem
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.settings.AppSettings
import com.fennotor.R
import com.fennotor.repository.db.FennotorDatabase
import com.fennotor.ui.browser.FennotorFragment
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import standin.PhoneAuthStore
import org.junit.Assert.assertTrue
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import app.pridenex.WelvirelManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboWebSettings
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** Starts the app from its launcher, as a phone on the internet does, up to the browser screen. */
object AppStart {

    /** [intent]: the launching intent, such as a link from another app (VIEW with its URL); null for the launcher. */
    @JvmOverloads
    fun toBrowser(intent: Intent? = null): FennotorHomeActivity {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        RoboWebSettings.setDefaultUserAgentOverride("Mozilla/5.0 (Linux; Android 15; Pixel 8 Build/AP3A; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/120.0.0.0 Mobile Safari/537.36")
        // Android creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.fennotor.com.squareup.picasso")
        FennotorDatabase.instance = null
        // A new process: the tabs screen has not yet opened the last tab,
        AppSettings.tabsAvailableHandled = false
        // and knows no current theme yet.
        AppSettings.session = null
        val activity = Robolectric.buildActivity(FennotorHomeActivity::class.java, intent).setup().get()
        // Up once the browser shows and its tab's page is loading.
        waitFor { activity.navController.currentDestination?.id == R.id.fennotorFragment && (shown(activity) as FennotorFragment).binding.wvFennotor.url != null }
        assertEquals(R.id.fennotorFragment, activity.navController.currentDestination?.id)
        return activity
    }

    /** A UK rewards user who signed up with the texted code, as the register screen leaves one (before the app's start). */
    fun registerUser(name: String, number: String) {
        val verification = PhoneAuthStore.startVerification("+44$number")
        CoroutineScope(Dispatchers.Main).launch {
            WelvirelManager.registerWelvirelUser(name, "+44", "GB", number, verification, PhoneAuthStore.smsCode(verification), null, null, false)
        }
        assertTrue(waitFor { WelvirelManager.userLiveData.value != null })
    }

    /** Runs the main looper in real time until [done] holds, up to 30 s (background steps on slow machines). */
    fun waitFor(done: () -> Boolean): Boolean {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(100)
        }
        return done()
    }

    /** A WebView request for the page [url], as a WebView hands it to its client. */
    fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = mapOf<String, String>()
    }

    /** The address of the browser's page, once the browser shows. */
    fun pageUrl(activity: FennotorHomeActivity): String? =
        (shown(activity) as? FennotorFragment)?.let { it.binding.wvFennotor.url }

    /** The screen the navigation host shows now. */
    fun shown(activity: FennotorHomeActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** The browser's WebView opens [url], calling its client as a device's WebView does (Robolectric's loads nothing). */
    fun openPage(activity: FennotorHomeActivity, url: String) {
        val web = (shown(activity) as FennotorFragment).binding.wvFennotor
        web.loadUrl(url)
        web.webViewClient.onPageStarted(web, url, null)
        web.webViewClient.onPageFinished(web, url)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Opens the browser's options menu and taps the item showing [label]. */
    fun options(activity: FennotorHomeActivity, label: Int) {
        shown(activity).requireView().findViewById<View>(R.id.ivFennotorOptions).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The menu is the newest window.
        val windows = WindowManagerGlobal.getInstance()
        find(windows.getRootView(windows.viewRootNames.last())) { it is TextView && it.text.toString() == activity.getString(label) }!!.performClick()
    }

    /** Opens the browser's owl menu and taps the item [itemId]. */
    fun owlMenu(activity: FennotorHomeActivity, itemId: Int) {
        (shown(activity) as FennotorFragment).binding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        popupItem(itemId)
    }

    /** Taps the item [itemId] of the open popup menu. */
    fun popupItem(itemId: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The menu is the newest window: a list of the items.
        val windows = WindowManagerGlobal.getInstance()
        val list = find(windows.getRootView(windows.viewRootNames.last())) { it is ListView } as ListView
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == itemId }
        list.performItemClick(list, position, list.adapter.getItemId(position))
    }

    fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }
}
