/*
 * Builds the browser's settings screen from an XML preference tree and attaches a handler to each
 * preference as the tree is created. Most handlers are SettingsClickListener or
 * SettingsPreferenceHandler instances, each built with this fragment and an integer. The other
 * handlers take extra data: the bookmark listener gets the page URL, favicon and blurred bitmap
 * from the navigation arguments. Each onResume refreshes state that can change while the screen is
 * hidden: the VPN summary from the database, the search engine name, default-browser status, the
 * theme image and biometric availability for the lock switch. onStop clears the disable-app-lock
 * listener that onResume publishes globally.
 */
package com.fennotor.ui.settings

import analytics.Analytics
import android.app.role.RoleManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED
import androidx.biometric.BiometricManager.BIOMETRIC_STATUS_UNKNOWN
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreference
import appinfo.AppInfo
import app.settings.AppSettings
import app.repository.BookmarkRepository
import bookmarks.SettingsResumeTask
import ui.browser.listeners.FragmentClickListener
import com.fennotor.R
import com.fennotor.core.FennotorApp
import com.fennotor.repository.db.FennotorDatabase
import com.fennotor.ui.FennotorHomeActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.squareup.picasso.Picasso as ImageLoader
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.AppLogger
import app.model.VpnServer
import androidx.navigation.fragment.findNavController
import app.pridenex.WelvirelManager
import search.SearchEngines
import settings.AddToBookmarkClickListener
import app.settings.args.FennotorThemeImageCallback
import app.settings.args.DisableAppLockClickListener
import app.settings.args.SettingsClickListener
import app.settings.args.SettingsFragmentArgs
import app.settings.args.SettingsPreferenceHandler
import settings.VersionClickListener
import downloads.ViewModelFactory

/**
 * The lateinit preference fields are only assigned in onCreatePreferences, so any method here that
 * reads them before then throws UninitializedPropertyAccessException.
 */
class SettingsFragment : PreferenceFragmentCompat() {

    /**
     * Built lazily on first access and scoped to this fragment by ViewModelProvider, so every read
     * returns the same instance; the factory is given 6.
     */
    val viewModel: BookmarkRepository by lazy {
        ViewModelProvider(this, ViewModelFactory(6)).get(
            BookmarkRepository::class.java
        )
    }

    lateinit var occFreeMoney: Preference
    lateinit var occLeaderboard: Preference
    lateinit var occClaimPrize: PreferenceOccClaimPrize
    lateinit var fennotorTheme: Preference
    lateinit var share: Preference
    lateinit var defaultSearchSettings: Preference
    lateinit var setAsDefaultBrowser: Preference

    lateinit var vpn: Preference
    lateinit var adBlocking: SwitchPreference
    lateinit var scamProtection: SwitchPreference

    lateinit var applicationLock: SwitchPreference
    /**
     * Holds the last snackbar built by showSnackbar so onStop can reach it; a new call replaces
     * the reference without touching the earlier snackbar.
     */
    var snackbar: Snackbar? = null
    /**
     * Delegates.notNull makes any read before onResume assigns it throw IllegalStateException.
     */
    var biometricStatus by Delegates.notNull<Int>()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        Analytics.getInstance().log("SettingsFragment - onCreatePreferences")

        // Must run before any findPreference call, since lookups search only the tree inflated
        // here.
        setPreferencesFromResource(R.xml.root_preferences, rootKey)
        // Evaluating the lazy delegate creates the view model now rather than on first use in
        // onResume.
        viewModel
        // requireArguments throws IllegalStateException when the fragment was opened without
        // arguments.
        val args = SettingsFragmentArgs.fromBundle(requireArguments())
        // A missing URL or favicon becomes an empty string, so the bookmark preference and its
        // listener never receive null.
        var url = args.url ?: ""
        var favicon = ""
        args.faviconUrl?.let { favicon = it }
        val blurredBitmap = args.blurredBitmap
        // The tag is element 0 and the message is element 2 followed by element 1 of the returned
        // parts.
        val logParts = AppLogger.formatLogParts("K-FORCED", "DEVANDROID")
        Log.e(logParts[0], logParts[2] + logParts[1])

        val pKConnectWallet = findPreference<Preference?>(getString(R.string.pk_connect_wallet))
        val pKKeywordOwlSettings =
            findPreference<Preference?>(getString(R.string.pk_keyword_owl_settings))
        // Preferences read with !! must exist in the XML, or a NullPointerException is thrown
        // here; the nullable lookups above and below are skipped by ?. when absent.
        occFreeMoney = findPreference(getString(R.string.pk_how_to_get_free_money))!!
        occLeaderboard = findPreference(getString(R.string.pk_leaderboard))!!
        // The assignment casts the found preference to the field's declared type, so the XML must
        // declare that exact type under this key or a ClassCastException is thrown; the same holds
        // for the three SwitchPreference fields.
        occClaimPrize = findPreference(getString(R.string.pk_claim_prize))!!

        fennotorTheme = findPreference(getString(R.string.pk_update_your_theme))!!
        defaultSearchSettings =
            findPreference(getString(R.string.pk_default_search_settings))!!

        setAsDefaultBrowser =
            findPreference(getString(R.string.pk_set_as_default_browser))!!

        applicationLock =
            findPreference(getString(R.string.pk_application_lock))!!

        scamProtection =
            findPreference(getString(R.string.pk_scam_protection))!!

        adBlocking =
            findPreference(getString(R.string.pk_ad_blocking))!!


        vpn = findPreference(getString(R.string.pk_vpn))!!

        val pKDordaFenControl =
            findPreference<Preference?>(getString(R.string.pk_nft_domain_control))
        val pKAddToBookmark =
            findPreference<Preference?>(getString(R.string.pk_add_to_bookmark))
        val pKBookmarks =
            findPreference<Preference?>(getString(R.string.pk_manage_bookmarks))
        val pKContactUs =
            findPreference<Preference?>(getString(R.string.pk_contact_us))
        val pKDiscord =
            findPreference<Preference?>(getString(R.string.pk_discord))
        val pKTwitter =
            findPreference<Preference?>(getString(R.string.pk_twitter))
        val pKTiktok =
            findPreference<Preference?>(getString(R.string.pk_tiktok))
        val pKYoutube =
            findPreference<Preference?>(getString(R.string.pk_youtube))
        share =
            findPreference(getString(R.string.pk_share))!!
        val pKDeveloperSettings =
            findPreference<Preference?>(getString(R.string.pk_version))

        // Passes the app's version name to O on the version preference, when that preference
        // exists.
        pKDeveloperSettings?.O(AppInfo.versionName)

        pKTiktok?.z =
            SettingsClickListener(this, 5)

        pKYoutube?.z =
            SettingsPreferenceHandler(this, 5)

        pKTwitter?.z =
            SettingsClickListener(this, 7)

        pKDiscord?.z =
            SettingsPreferenceHandler(this, 6)

        pKContactUs?.z =
            SettingsClickListener(this, 8)
        // Only dev builds get a listener on the version preference; it is handed a fresh
        // Ref.IntRef, a mutable int box that starts at 0.
        if (AppSettings.instance.isDevBuild()) {
            val versionClickCount = Ref.IntRef()
            pKDeveloperSettings?.z =
                VersionClickListener(versionClickCount, this, 0)
        }

        pKConnectWallet?.z =
            SettingsClickListener(this, 9)

        fennotorTheme.z =
            SettingsPreferenceHandler(this, 7)

        pKKeywordOwlSettings?.z =
            SettingsClickListener(this, 10)

        setAsDefaultBrowser.z =
            SettingsClickListener(this, 0)

        // The three switch preferences are assigned through y, while every other preference here
        // is assigned through z.
        applicationLock.y =
            SettingsPreferenceHandler(this, 0)

        scamProtection.y =
            SettingsClickListener(this, 1)

        adBlocking.y =
            SettingsPreferenceHandler(this, 1)

        vpn.z =
            SettingsClickListener(this, 2)

        defaultSearchSettings.z =
            SettingsPreferenceHandler(this, 2)

        pKDordaFenControl?.z =
            SettingsClickListener(this, 3)

        // Unlike its neighbours this lookup is forced with !!, so a missing add-to-bookmark key
        // throws; the URL is passed to N and also to the listener.
        pKAddToBookmark!!.N(url)
        pKAddToBookmark.z =
            AddToBookmarkClickListener(url, this, favicon, blurredBitmap)

        pKBookmarks?.z =
            SettingsClickListener(this, 4)

        occFreeMoney.z =
            SettingsPreferenceHandler(this, 3)

        occLeaderboard.z =
            SettingsPreferenceHandler(this, 4)

        occClaimPrize.z =
            SettingsClickListener(this, 6)
        // Fills the engine name once at creation; onResume calls it again to pick up any change.
        updateDefaultSearchSummary()
    }

    /**
     * Reads the saved engine key, falling back to SearchEngines.defaultEngineKey when none is
     * stored, and maps it to a display name by index; appContext must already be set or the !!
     * throws.
     */
    fun updateDefaultSearchSummary() {
        val engine = PreferenceManager.getDefaultSharedPreferences(FennotorApp.appContext!!)
            .getString("KEY_DEFAULT_SEARCH_ENGINE", null) ?: SearchEngines.defaultEngineKey()

        // An unknown engine key leaves the summary empty
        defaultSearchSettings.N(
            try {
                // engineKeys and engineNames must be parallel lists: a key absent from engineKeys
                // gives indexOf -1, engineNames[-1] throws, and the catch turns that into null.
                SearchEngines.engineNames[SearchEngines.engineKeys.indexOf(engine)]
            } catch (e: Exception) {
                null
            }
        )

        // Runs after the name is set, whatever the lookup returned.
        defaultSearchSettings.L(SearchEngines.defaultSearchSummary())
    }

    override fun onResume() {
        super.onResume()
        Analytics.getInstance().log("Settings Resume")
        // This cast throws ClassCastException unless the fragment is hosted by
        // FennotorHomeActivity.
        val homeActivity: FennotorHomeActivity = requireActivity() as FennotorHomeActivity
        if (!homeActivity.isLockScreenVisible) {
            // Casts the activity a second time; it only reaches here when the home activity
            // reports no lock screen.
            val activityWithBar: FennotorHomeActivity = requireActivity() as FennotorHomeActivity
            val actionBar = activityWithBar.supportActionBar
            actionBar?.t()
        }

        // Runs in viewModelScope, so the task is cancelled when the view model is cleared rather
        // than when the fragment stops.
        viewModel.viewModelScope.launch(block = SettingsResumeTask(null))

        // Only exceptions thrown synchronously are logged here; a failure inside the coroutine
        // launched by the VPN lookup is not caught by this block.
        try {
            getVpnStatusAndUpdateSummary()
        }

        catch (e: Exception) {
            AppLogger.logException(e)
        }
        updateDefaultSearchSummary()

        // On Android 10 and later the browser role decides default status; earlier versions check
        // which app resolves a web link.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The !! throws if the role service is unavailable.
            val roleManager = requireActivity().getSystemService(RoleManager::class.java)!!
            val browserRoleAvailable = roleManager.isRoleAvailable(RoleManager.ROLE_BROWSER)
            // The preference is only updated when the role is held; otherwise it keeps whatever
            // state it had.
            if (browserRoleAvailable && roleManager.isRoleHeld(RoleManager.ROLE_BROWSER)) {
                setAsDefaultBrowser.N(getString(R.string.fennotor_is_your_default_browser))
                setAsDefaultBrowser.M()
            }
        } else {
            // Checks which app would open a plain web link
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://homepage.example")
            )
            // With MATCH_DEFAULT_ONLY, resolveActivity returns the default handler or, when no
            // default is set, the system chooser, whose package never matches this app.
            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            val resolveInfo =
                requireContext().packageManager
                    .resolveActivity(
                        browserIntent,
                        PackageManager.MATCH_DEFAULT_ONLY
                    )

            val activityInfo = resolveInfo?.activityInfo
            // A null or non-exported result counts as not default, and the package comparison
            // decides the rest.
            val isFennotorDefault =
                if (activityInfo != null && activityInfo.exported)
                    activityInfo.packageName == requireContext().packageName
                else
                    false

            if (isFennotorDefault) {
                setAsDefaultBrowser.N(getString(R.string.fennotor_is_your_default_browser))
                setAsDefaultBrowser.M()
            }
        }

        // Loads the session's thumbnail into the theme callback, showing the owl drawable until it
        // arrives.
        val imgCallback = FennotorThemeImageCallback(this)
        ImageLoader.get().also { loaderBuilder ->
            loaderBuilder.load(AppSettings.session?.thumbnailImage).also { request ->
                request.placeholder(R.drawable.ic_address_bar_owl)
                request.into(imgCallback)
            }
        }

        val shareString =
            getString(R.string.share_application_share_text)

        // Rebuilds a plain-text ACTION_SEND intent with the share text on each resume and assigns
        // it to G on the share preference.
        share.G =
            Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shareString)
                type = "text/plain"
            }
        // Relabels the current navigation destination so the title reads Settings.
        findNavController().currentDestination?.let {
                it.label = getString(R.string.settings)
            }
        val activity = activity as AppCompatActivity
        activity.supportActionBar?.let {
            it.r(getString(R.string.settings))
        }

        // The status code chooses how the lock switch is set; codes not listed in the branches
        // below leave it as it was.
        val biometricManager = BiometricManager.from(requireContext())
        biometricStatus = biometricManager.canAuthenticate(
            BIOMETRIC_STRONG
        )
        when (biometricStatus) {
            BIOMETRIC_SUCCESS -> {
                AppLogger.logDebugTagged("MY_APP_TAG", "App can authenticate using biometrics.")
                applicationLock.I(true)
            }
            BIOMETRIC_ERROR_NO_HARDWARE, BIOMETRIC_STATUS_UNKNOWN, BIOMETRIC_ERROR_UNSUPPORTED -> {
                AppLogger.log(5, "MY_APP_TAG", "No biometric features available on this device.")
                applicationLock.I(false)
                applicationLock.Q(false)
            }
            BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                AppLogger.log(5, "MY_APP_TAG", "Biometric features are currently unavailable.")
                applicationLock.I(false)
            }
            BIOMETRIC_ERROR_NONE_ENROLLED -> {
                applicationLock.Q(true)
                applicationLock.I(true)
            }
        }
        AppLogger.logError(biometricStatus)
        // Pins the whole host activity to portrait, following the sensor, while this screen is
        // shown.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        // Published globally while the screen is resumed and set back to null in onStop.
        AppSettings.disableAppLockListener = DisableAppLockClickListener(this, 0)
        // Passes to Q whether the user data's d() is non-null.
        occClaimPrize.Q(WelvirelManager.userData.d() != null)
    }

    fun showSnackbar(rId: Int) {
        // Anchors to the activity's content view; the !! throws if it cannot be found.
        val view = requireActivity().findViewById<View>(android.R.id.content)!!
        snackbar = Snackbar.make(
            view,
            rId,
            Snackbar.LENGTH_LONG
        )
        // The action opens through FragmentClickListener with this fragment and 3.
        snackbar?.setAction(getString(R.string.find_out_more), FragmentClickListener(this, 3))
        val blueColor =
            resources.getColor(R.color.br_5, null)
        (snackbar!!.c.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(blueColor)
        snackbar!!.n()
    }

    /**
     * When settings are ready, the summary is filled on a background scope from the stored server
     * id; otherwise it is cleared at once on the calling thread.
     */
    fun getVpnStatusAndUpdateSummary() {
        val now = Calendar.getInstance().time
        AppLogger.logError("$now - 2023-01-09T12:57:23Z")
        if (AppSettings.ready)
            // This scope is not tied to the fragment's lifecycle, which is why the main-thread
            // block checks isAdded before touching the preference.
            CoroutineScope(Dispatchers.IO).launch {
                val vpnServerDao = FennotorDatabase.provider.getDatabase().dao
                // With no stored id the lookup uses -1, and the result is null when no row has
                // that id.
                val lastServerId =
                    PreferenceManager.getDefaultSharedPreferences(FennotorApp.appContext!!)
                        .getInt("KEY_LAST_SELECTED_VPN_SERVER_ID", -1)
                val dbServer = vpnServerDao.getReminder(lastServerId)
                // For example, a stored id of 4 whose row exists yields a server whose name fills
                // the connected-to text; a missing row gives null and the summary is cleared.
                val server =
                    if (dbServer != null)
                        VpnServer(dbServer.id, dbServer.host, dbServer.name, dbServer.config)
                    else
                        null
                // The summary shows in the settings list: it is set on the main thread.
                withContext(Dispatchers.Main) {
                    // Nothing is set once the fragment has left; no server clears the summary.
                    if (isAdded && server == null)
                        vpn.N(null)
                    else if (isAdded)
                        vpn.N(getString(R.string.vpn_connected_to_name, server?.name))
                }
            }
        else
            vpn.N(null)
    }

    override fun onStop() {
        super.onStop()
        // Passes 3 to b on the last snackbar shown, if any.
        snackbar?.b(3)
        Analytics.getInstance().log("Settings onStop")
        // Withdraws the listener published in onResume so nothing outside can reach this fragment
        // after it stops.
        AppSettings.disableAppLockListener = null
    }

    /**
     * Every result is logged; only request code 999 together with result code 3 changes state,
     * calling U with true on the lock switch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLogger.logError("dev- Settings fragment - requestCode:$requestCode - resultCode:$resultCode - data:$data- data.extras:${data?.extras}")

        if (requestCode == 999) {
            if (resultCode == 3) {
                applicationLock.U(true)
            }
        }
    }

    companion object {

        // Handles a click on the set-as-default-browser preference
        @JvmStatic
        fun onSetAsDefaultBrowserClicked(fragment: SettingsFragment, preference: Preference) {
            Analytics.getInstance().log("On setAsDefaultBrowser clicked")
            // On Android 10 and later the handler asks for the browser role when it exists but is
            // not held; in every other case it applies the same default-browser text as onResume.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val roleManager = fragment.requireActivity().getSystemService(RoleManager::class.java)!!
                if (roleManager.isRoleAvailable(RoleManager.ROLE_BROWSER)
                    && !roleManager.isRoleHeld(RoleManager.ROLE_BROWSER)
                ) {
                    // The result returns to onActivityResult with request code 99.
                    fragment.startActivityForResult(
                        roleManager.createRequestRoleIntent(RoleManager.ROLE_BROWSER),
                        99
                    )
                } else {
                    fragment.setAsDefaultBrowser.N(fragment.getString(R.string.fennotor_is_your_default_browser))
                    fragment.setAsDefaultBrowser.M()
                }
            } else {
                // Before Android 10 there is no role request, so the system's default apps screen
                // is opened instead.
                fragment.startActivity(Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS))
            }
        }
    }
}
