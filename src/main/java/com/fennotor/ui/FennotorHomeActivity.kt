/*
 * Hosts the app's navigation graph under a toolbar action bar, and covers the screen with a lock
 * overlay (llFirst) while the "application_lock" preference is on. onPause raises the overlay and
 * FLAG_SECURE, removes the Firestore winner listener, clears OccManager.home and marks the user
 * offline; onResume clears FLAG_SECURE, asks for biometrics and then undoes each of those steps,
 * ending in listenForWinner. wasLockVisibleOnPause carries the toolbar's visibility from onPause
 * to the paths that later hide the overlay. ACTION_VIEW intents are kept with setIntent and routed
 * to the tabs destination. A network callback lives from onCreate to onDestroy.
 */
package com.fennotor.ui

import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.biometric.BiometricPrompt
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.preference.PreferenceManager
import biometric.BiometricHelper
import app.ui.listeners.NetworkStatusCallback
import com.fennotor.R
import com.fennotor.core.FennotorApp
import com.google.android.material.snackbar.Snackbar
import com.google.gson.internal.y_2
import databinding.ActivityBrowlserHomeBinding
import app.logging.AppLogger
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import app.ui.listeners.WinnerSnapshotListener
import app.settings.AppSettings
import app.pridenex.WelvirelManager
import app.pridenex.OccManager
import analytics.Analytics
import util.NetworkUtils

class FennotorHomeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBrowlserHomeBinding
    /**
     * Registration for the current winner document; it is removed and nulled in onPause, and
     * replaced on each listenForWinner call.
     */
    private var snapshotListener: ListenerRegistration? = null
    /**
     * Holds the toolbar's isShown from the last pause that found the overlay hidden; hiding the
     * overlay shows the action bar again only when this is true.
     */
    private var wasLockVisibleOnPause = false
    /**
     * Kept so onDestroy unregisters the same instance that onCreate registered.
     */
    private var networkCallback: NetworkStatusCallback? = null

    override fun onSupportNavigateUp(): Boolean {
        val currentNavController = navController

        // The result is true in every case: navigateUp is tried first, then super; if super also
        // returns false, onBackPressed runs, which does nothing while the overlay is up, and the
        // trailing "|| true" still yields true.
        return currentNavController.navigateUp() || super.onSupportNavigateUp().apply {
            if (!this)
                onBackPressed()
        } || true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBrowlserHomeBinding.inflate(layoutInflater)

        setContentView(binding.root)

        AppLogger.logError("zbrct- registerToNetworkStatusChanges Begin")
        // Registered on the ConnectivityManager before the rest of setup and stored in the field
        // for onDestroy.
        val networkCallback = NetworkStatusCallback()
        this.networkCallback = networkCallback
        (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).registerDefaultNetworkCallback(networkCallback)

        binding.lifecycleOwner = this
        AppSettings.devModeLiveData.value = NetworkUtils.isDevMode()
        val toolbar = findViewById<Toolbar>(R.id.tbMainToolbar)
        setSupportActionBar(toolbar)

        // The "as" cast throws if that id does not hold a NavHostFragment. The lateinit
        // navController is assigned here, before onNewIntent or onSupportNavigateUp can read it.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        this.navController = navHostFragment.navController

        // No top-level destination ids are passed to the builder.
        val appBarConfiguration = AppBarConfiguration.Builder().build()
        setupActionBarWithNavController(navController, appBarConfiguration)

        // swallows clicks on the lock screen
        binding.llFirst.setOnClickListener { }
        // Tapping this view raises the biometric prompt again, e.g. after a failed attempt left
        // the overlay showing.
        binding.llSecond.setOnClickListener { showBioLoginPrompt() }
        AppLogger.logError("onCreate intent.data: ${this@FennotorHomeActivity.intent?.data}")
        AppLogger.logError("onCreate intent.action: ${this@FennotorHomeActivity.intent?.action}")

        // Reset to false on every creation of the activity, including recreation after a
        // configuration change.
        AppSettings.ready = false
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Analytics.getInstance().track("Deeplink received")
        AppLogger.logError("onNewIntent intent.data: ${intent?.data}")
        AppLogger.logError("onNewIntent intent.action: ${intent?.action}")
        // The new intent goes to the navigation graph's deep-link matching first; the ACTION_VIEW
        // handling below runs in addition to it.
        navController.handleDeepLink(intent)
        // A link from another app: the tabs screen reads it from the activity's intent, opens it in
        // a new tab and clears it. While the splash still runs, its hand-over to the tabs screen does.
        if (intent?.action == Intent.ACTION_VIEW && intent.data != null) {
            setIntent(intent)
            // A null current destination is not in the set, so it navigates. Single-top keeps a
            // second tabs entry from being stacked when tabs is already on top.
            if (navController.currentDestination?.id !in setOf(R.id.SplashFragment, R.id.forceUpdateDialogFragment))
                navController.navigate(R.id.tabsFragment, null, NavOptions.Builder().setLaunchSingleTop(true).build())
        }
    }

    override fun onPause() {
        // Throws if FennotorApp.appContext has not been set.
        val context = FennotorApp.appContext!!
        PreferenceManager.getDefaultSharedPreferences(context).let {
            // An unset preference counts as false, so the lock is off until the user turns it on.
            if (it.getBoolean("application_lock", false)) {
                // If the overlay already shows, for example from a resume that never passed the
                // prompt, the action bar is already hidden. The earlier value is kept instead of
                // being overwritten with false.
                if (binding.llFirst.visibility == View.GONE)
                    wasLockVisibleOnPause = binding.toolbar.isShown
                supportActionBar!!.hide()
                binding.llFirst.isVisible = true
                Analytics.getInstance().track("App Lock Screen enabled")
                //hides preview in task screen
                window.setFlags(FLAG_SECURE, FLAG_SECURE)
            } else
                binding.llFirst.isVisible = false
        }
        // The listener is removed and OccManager.home cleared before super.onPause, so no winner
        // snapshot reaches this activity while it is not in front.
        snapshotListener?.remove()
        snapshotListener = null
        OccManager.home = null
        AppLogger.logError("aak- SnapshotListener has been removed - ACTIVITY")
        Analytics.getInstance().track("FennotorHomeActivity - SnapshotListener has been removed")

        // Paired with WelvirelManager.setOnline in onResume.
        WelvirelManager.setOffline()
        AppLogger.logError("aak- snapshotlistener removed")

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val context = FennotorApp.appContext!!
        PreferenceManager.getDefaultSharedPreferences(context).let {
            if (it.getBoolean("application_lock", false)) {
                // The overlay and prompt come back on every resume while the lock is on, even when
                // the previous prompt was never passed.
                supportActionBar!!.hide()
                //allows preview in task screen
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                binding.llFirst.isVisible = true
                showBioLoginPrompt()
            } else
                binding.llFirst.isVisible = false
        }

        WelvirelManager.setOnline()
        // While in front, a user who registers or logs in starts listening at once (OccManager).
        OccManager.home = this
        listenForWinner()
    }

    /**
     * A rewards user listens for the winner document of a giveaway round
     * (OwlccumulatorWinners/{dialing code and mobile number, digits only}).
     */
    fun listenForWinner() {
        // The old registration is removed first, so repeated calls from onResume or OccManager
        // keep at most one. With no local user, nothing new is registered.
        snapshotListener?.remove()
        WelvirelManager.getLocalUser(false)?.let { user ->
            snapshotListener = FirebaseFirestore.getInstance()
                .document("OwlccumulatorWinners/" + user.fullMobileNumber.filter { it.isDigit() })
                .addSnapshotListener(WinnerSnapshotListener(this))
        }
    }

    /**
     * True while the lock overlay is shown. It reads the same view that onBackPressed checks.
     */
    val isLockScreenVisible get() = binding.llFirst.isVisible

    /** The toolbar installed as the support action bar, for fragments that show or hide it. */
    fun actionBarHelper() = supportActionBar

    /**
     * Builds a prompt with a success and an error callback and calls authenticate on it at once.
     * The prompt info comes from BiometricHelper.buildPromptInfo.
     */
    fun showBioLoginPrompt() {
        Analytics.getInstance().track("MainActivity - on showBioLoginPrompt").also {
            BiometricHelper.createPrompt(
                this,
                {
                    Analytics.getInstance().track("Bio login Success")
                    AppLogger.logError("bioCallback $it")
                    // Only success or the turn-off button hides the overlay. The action bar
                    // returns only if the toolbar was shown when the activity paused.
                    binding.llFirst.isVisible = false

                    if (wasLockVisibleOnPause) {
                        supportActionBar!!.show()
                    }
                },
                {
                    Analytics.getInstance().track("Bio login Failed")
                    AppLogger.logError("bioCallback ERROR $it")
                    // Each error code gets its own message. ERROR_NEGATIVE_BUTTON and
                    // ERROR_USER_CANCELED share bio_error_10, and any unlisted code falls to the
                    // unknown message.
                    when(it) {
                        BiometricPrompt.ERROR_UNABLE_TO_PROCESS -> showSnackbarMessage(R.string.bio_error_2)
                        BiometricPrompt.ERROR_LOCKOUT -> showSnackbarMessage(R.string.bio_error_7)
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON -> showSnackbarMessage(R.string.bio_error_10)
                        BiometricPrompt.ERROR_NO_SPACE -> showSnackbarMessage(R.string.bio_error_4)
                        BiometricPrompt.ERROR_CANCELED -> showSnackbarMessage(R.string.bio_error_5)
                        BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> showSnackbarMessage(R.string.bio_error_9)
                        BiometricPrompt.ERROR_USER_CANCELED -> showSnackbarMessage(R.string.bio_error_10)
                        // With no enrolled biometrics, a dialog offers either enrolling or
                        // switching the lock off. Both branches have the same turn-off button and
                        // differ only in which settings screen opens.
                        BiometricPrompt.ERROR_NO_BIOMETRICS -> run {
                            val noBiometricWarning = getString(R.string.no_bio_login_set_warning)
                            val action1Name = getString(R.string.bio_setup_action_title)
                            val action2Name = getString(R.string.bio_turn_off_action_title)
                            val dialog: Dialog = AlertDialog.Builder(this).apply {
                                setMessage(noBiometricWarning)
                                setTitle(null)
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    setPositiveButton(action1Name ?: context.getString(R.string.ok)) { _, _ ->
                                        startActivity(Intent(Settings.ACTION_BIOMETRIC_ENROLL))
                                    }
                                    // Writes false to the same preference that onPause and
                                    // onResume read, so later pauses and resumes leave the overlay
                                    // hidden.
                                    setNegativeButton(action2Name) { _, _ ->
                                        PreferenceManager.getDefaultSharedPreferences(this@FennotorHomeActivity)
                                            .edit().putBoolean("application_lock", false).apply()
                                        binding.llFirst.isVisible = false
                                        if (wasLockVisibleOnPause) {
                                            supportActionBar!!.show()
                                        }
                                    }
                                } else { //ACTION_BIOMETRIC_ENROLL Can't be used until API level 30
                                    setPositiveButton(action1Name ?: context.getString(R.string.ok)) { _, _ ->
                                        startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
                                    }
                                    setNegativeButton(action2Name) { _, _ ->
                                        PreferenceManager.getDefaultSharedPreferences(this@FennotorHomeActivity)
                                            .edit().putBoolean("application_lock", false).apply()
                                        binding.llFirst.isVisible = false
                                        if (wasLockVisibleOnPause) {
                                            supportActionBar!!.show()
                                        }
                                    }
                                }
                                // The dialog cannot be dismissed by back or an outside tap; one of
                                // the two buttons must be chosen.
                                setCancelable(false)
                            }.create()
                            dialog.show()
                        }

                        else -> showSnackbarMessage(R.string.bio_error_unknown)
                    }
                    // After the snackbar, these three cancel codes reopen the prompt at once, so
                    // cancelling never removes the overlay. Other errors leave it showing with
                    // llSecond available to retry.
                    when (it) {
                        BiometricPrompt.ERROR_CANCELED, BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON -> showBioLoginPrompt()
                    }
                },
            ).also {
                it.authenticate(BiometricHelper.buildPromptInfo(this))
            }
        }
    }

    fun showSnackbarMessage(@StringRes message: Int) {
        // Uses the content root as the snackbar's anchor and also stores the shown Snackbar in
        // y_2.shown.
        y_2.shown = Snackbar.make(findViewById<View>(android.R.id.content)!!, message, Snackbar.LENGTH_LONG).apply { show() }
    }

    override fun onBackPressed() {
        Analytics.getInstance().track("On physical Back button Clicked")
        // Back is ignored while the overlay is visible; isVisible = false sets the view to GONE,
        // which this check expects.
        if (binding.llFirst.visibility == View.GONE)
            super.onBackPressed()
    }

    override fun onDestroy() {
        // Unregisters with the ConnectivityManager only if onCreate stored a callback, then drops
        // the reference.
        networkCallback?.let {
            (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        }
        networkCallback = null
        super.onDestroy()
    }

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    companion object {
        const val DEFAULT_CODE = 0
    }
}
