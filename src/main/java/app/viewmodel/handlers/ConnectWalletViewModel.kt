/*
 * Runs the wallet connection screen: it exposes LiveData for the UI, reacts to the app's wallet
 * session through sessionCallback, and talks to backend functions through ApiClient. Connecting
 * sends the signed messageToSign to "connectWalletAccount"; on success callConnectWalletAccount
 * stores the verified wallet and the returned account in the database and AppSettings.
 * Disconnecting calls "disconnectWalletAccount", clears local account, theme cache and selection
 * at once, kills the session, then resets theme and feature settings from AppSettings.walletState.
 * db and messageToSign are lateinit, so they must be assigned before the methods that use them
 * run.
 */
package app.viewmodel.handlers

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import analytics.Analytics
import app.api.ApiClient
import app.feature.ThemeFeatureReset
import app.firebase.model.UserAccount
import app.logging.AppLogger
import app.mapper.ThemeMapper
import app.mapper.toDbUserAccount
import app.mapper.toModel
import app.mapper.toRecord
import app.mapper.toSummary
import app.model.LastWalletInfo
import app.network.LoadState
import app.settings.AppSettings
import com.google.android.gms.tasks.Task
import app.theme.nft.NftThemeFeaturesManager
import tunnel.VpnThread
import com.fennotor.R
import com.fennotor.core.FennotorApp
import com.fennotor.repository.db.FennotorDatabase
import com.fennotor.repository.firebasefunctions.response.FmReferralObject
import com.fennotor.ui.settings.connectwallet.viewmodel.Wallets
import com.google.gson.Gson
import com.google.gson.internal.d_2
import com.google.gson.internal.y_2
import org.teldevo.Session
import kotlinx.coroutines.launch

class ConnectWalletViewModel : ViewModel() {

    /**
     * Used by every database step here; onCleared catches the exception thrown if it was never
     * assigned.
     */
    lateinit var db: FennotorDatabase

    //connect wallet button state
    val connectionState = MutableLiveData<LoadState>()

    /**
     * connectWalletAccount, disconnectWalletAccount and callConnectWalletAccount read this with
     * !!, so it must hold a wallet before they run.
     */
    val walletAccount = MutableLiveData<LastWalletInfo>()

    /** The name the wallet dialogs use for walletAccount. */
    val walletInfo get() = walletAccount

    /**
     * Only cancelSign touches this here, setting it back to null.
     */
    @JvmField
    var jobId: Long? = null

    val selectedWallet = MutableLiveData<Wallets>()

    val connectUri = MutableLiveData<Uri>()

    val isVerifying = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Stays null until a connect attempt ends, then true when the backend accepts it and false
     * when the call fails.
     */
    val accountVerified = MutableLiveData<Boolean?>(null)
    val isConnected = MutableLiveData(false)
    val isSessionApproved = MutableLiveData(false)

    /**
     * buildMessage returns this and connectWalletAccount sends it, so reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var messageToSign: String

    /**
     * getSessionCallback hands out this same instance, and onCleared removes it from the app's
     * session.
     */
    @JvmField
    val sessionCallback = object : Session.Callback {

        // Only Approved and Closed trigger work; Connected, Disconnected and Error fall through,
        // and every status is logged afterwards.
        override fun onStatus(status: Session.Status) {
            if (status == Session.Status.Approved) {
                onSessionApproved()
            } else if (status == Session.Status.Closed) {
                Analytics.getInstance().log("On wallet sessionClosed")
                // Runs on viewModelScope, so the work is cancelled if the ViewModel is cleared
                // first.
                viewModelScope.launch(block = SessionClosedCoroutine(this@ConnectWalletViewModel))
            } else if (status == Session.Status.Connected) {

            } else if (status == Session.Status.Disconnected) {

            } else if (status is Session.Status.Error) {

            }
            AppLogger.logError(status)
        }

        // Incoming wallet method calls are only logged.
        override fun onMethodCall(call: Session.MethodCall) {
            AppLogger.logError(call)
        }
    }

    override fun onCleared() {
        AppLogger.logError("onCleared")
        // Each cleanup step has its own try so a failing database close does not skip removing the
        // session callback.
        try {
            db.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            FennotorApp.getSession().removeCallback(sessionCallback)
        } catch (ex: Exception) {
            AppLogger.logException(ex)
        }
    }

    /**
     * The backend call is asynchronous; all local clearing below happens immediately, without
     * waiting for its result.
     */
    fun disconnectWalletAccount() {
        // walletAccount.value!! throws NullPointerException when no wallet is loaded, before any
        // analytics or backend call.
        val params = hashMapOf(
            "wallet_address" to walletAccount.value!!.walletAddress,
            "installation_id" to AppSettings.instance.getOrCreateInstallationId(),
            "unique_device_id" to AppSettings.instance.uniqueDeviceId
        )

        val bundle = Bundle()
        bundle.putString("screen_name", "Connect Wallet Screen")
        bundle.putString("action", "On disconnectWalletAccount")
        bundle.putString("wallet_address", walletAccount.value?.walletAddress)
        bundle.putString("selected_wallet", walletAccount.value?.walletApp?.name)
        bundle.putString("selected_wallet_version", d_2.r(walletAccount.value?.walletApp?.packageName()))
        d_2.s("user_action", bundle)

        Analytics.getInstance().log("On disconnectWalletAccount")

        // The listener runs callDisconnectWalletAccount for any task outcome, since it never
        // checks isSuccessful.
        val listener: (Task<Any>) -> Unit = {
            viewModelScope.launch {
                callDisconnectWalletAccount()
            }
        }

        AppLogger.logError("disconnectWalletAccount parameters: $params")
        ApiClient.callFunction("disconnectWalletAccount", params, listener)

        val prefs = PreferenceManager.getDefaultSharedPreferences(FennotorApp.instance!!)

        // Putting null through the SharedPreferences editor removes the key, dropping the cached
        // local theme.
        prefs.edit()
            .putString("KEY_LOCAL_THEME_CACHE_KEY", null)
            .apply()

        AppSettings.accountInfo = null
        selectedWallet.value = null

        FennotorApp.getSession().kill()

        Analytics.getInstance().log("On clearThemeOnDisconnect")
        // Launched after the session is killed, so the theme reset runs after the local account
        // state is already cleared.
        viewModelScope.launch {
            clearThemeOnDisconnect()
        }
    }

    fun getSessionCallback(): Session.Callback = sessionCallback

    /** The name the disconnect dialog uses. */
    fun disconnect() = disconnectWalletAccount()

    /** The text the wallet signs to prove that the address is the user's. */
    fun buildMessage(): String = messageToSign

    /** Leaving the sign step ends the session; its Closed status drops the unsigned wallet. */
    fun cancelSign() {
        jobId = null
        FennotorApp.getSession().kill()
    }

    /**
     * Sends the wallet's personal_sign signature to the backend; the account is verified when it
     * accepts, and marked unverified when the call fails.
     */
    fun connectWalletAccount(signature: String) {
        // wallet_provider is the enum ordinal of walletApp, so reordering that enum's constants
        // changes the value sent to the backend.
        val params = hashMapOf(
            "wallet_address" to walletAccount.value!!.walletAddress,
            "wallet_provider" to walletAccount.value!!.walletApp.ordinal,
            "message" to buildMessage(),
            "signature" to signature,
            "installation_id" to AppSettings.instance.getOrCreateInstallationId(),
            "unique_device_id" to AppSettings.instance.uniqueDeviceId
        )
        // Results are handled inside viewModelScope, which runs on the main thread, so LiveData
        // can be set with .value.
        val listener: (Task<Any>) -> Unit = { task ->
            viewModelScope.launch {
                if (task.isSuccessful) {
                    callConnectWalletAccount(task)
                } else {
                    AppLogger.logException(task.exception)
                    accountVerified.value = false
                }
            }
        }
        ApiClient.callFunction("connectWalletAccount", params, listener)
    }

    /**
     * Null or any other wallet falls back to the platform's unknownName string.
     */
    fun getWalletNameRes(): Int {
        return when (selectedWallet.value) {
            Wallets.metamask -> R.string.metamask
            Wallets.trustwallet -> R.string.trust_wallet
            Wallets.fennotor -> R.string.fennotor_wallet
            else -> android.R.string.unknownName
        }
    }

    fun connectWallet() {
        // The UI observes connectUri to open the session URI built from FennotorApp.sessionConfig.
        val uri = Uri.parse(FennotorApp.sessionConfig.toWCUri())
        connectUri.value = uri
    }

    fun onChipSelected(wallet: Wallets) {
        Analytics.getInstance().log("On onChipSelected wallet:$wallet")
        selectedWallet.value = wallet
    }

    private suspend fun saveWalletAccount(walletInfo: LastWalletInfo) {
        // Shelves are cleared before the settings row is updated with the new wallet.
        db.getDao().clearShelves()
        val entity = y_2.c(walletInfo)
        db.getDao().updateSettings(entity)
    }

    /**
     * Public so both sessionCallback and the companion object can start the approval coroutine.
     */
    fun onSessionApproved() {
        Analytics.getInstance().log("On sessionApproved")
        viewModelScope.launch(block = SessionApprovedCoroutine(this@ConnectWalletViewModel))
    }

    private suspend fun callConnectWalletAccount(listener: Task<Any>) {
        // Rebuilds the current wallet with its fourth constructor argument set to true, copying
        // every other field unchanged.
        val account = LastWalletInfo(walletAccount.value!!.time,
            walletAccount.value!!.walletAddress,
            walletAccount.value!!.walletApp,
            true,
            walletAccount.value!!.publicKey,
            walletAccount.value!!.privateKey,
            walletAccount.value!!.privateKeyStore)

        db.getDao().saveSettings(y_2.c(account))
        // Re-reads the stored row; if getSettings returns null, walletAccount becomes null and the
        // analytics fields below become null.
        walletAccount.value = db.getDao().getSettings()?.let { toModel(it) }

        val gson = Gson()
        val gson1 = Gson()
        // The task result must be a HashMap or the cast throws; each nested entry is turned back
        // into JSON and parsed into its model class.
        val recordHashMap = listener.getResult() as HashMap<*, *>
        val fmUserAccount = gson.fromJson(gson1.toJson(recordHashMap["account"]), UserAccount::class.java)

        db.getDao().insertStats(fmUserAccount.toDbUserAccount())
        AppSettings.accountInfo = fmUserAccount.toDbUserAccount().toSummary()
        AppSettings.instance.setAppliedGiveawayReferral(gson.fromJson(gson1.toJson(recordHashMap["applied_giveaway_referral"]), FmReferralObject::class.java))
        AppLogger.logError(AppSettings.accountInfo)

        // A failing NFT feature check is only logged, so verification still completes.
        try {
            NftThemeFeaturesManager.checkForAvailableNFTFeatures(false)
        } catch (ex: Exception) {
            AppLogger.logException(ex)
        }

        accountVerified.value = true
        val bundle = Bundle()
        bundle.putString("screen_name", "Connect Wallet Screen")
        bundle.putString("action", "On connectWalletAccount VERIFIED")
        bundle.putString("wallet_address", walletAccount.value?.walletAddress)
        bundle.putString("selected_wallet", walletAccount.value?.walletApp?.name)
        bundle.putString("selected_wallet_version", d_2.r(walletAccount.value?.walletApp?.packageName()))
        d_2.s("user_action", bundle)
        Analytics.getInstance().log("On connectWalletAccount VERIFIED")
        // Set last, once the wallet and account have been stored and accountVerified is true.
        connectionState.value = LoadState.DONE
    }

    /**
     * Static-style entry points that take the ViewModel explicitly, letting outside code reach the
     * private saveWalletAccount.
     */
    companion object {
        fun onSessionApproved(viewModel: ConnectWalletViewModel) = viewModel.onSessionApproved()

        suspend fun saveWalletAccount(viewModel: ConnectWalletViewModel, walletInfo: LastWalletInfo) =
            viewModel.saveWalletAccount(walletInfo)
    }

    /**
     * Runs from the disconnect listener; clears accountInfo again and trims history once the
     * backend call has returned.
     */
    suspend fun callDisconnectWalletAccount() {
        Analytics.getInstance().log("disconnectWalletAccount - Success")
        AppSettings.accountInfo = null
        db.getDao().trimHistory()
    }

    private suspend fun clearThemeOnDisconnect() {
        // After prune, the session row must still exist, because session!! and the later profile!!
        // throw when a row is missing.
        db.getDao().prune()
        val dao = db.getDao()
        val session = dao.getSession()
        dao.updateProfile(y_2.b(ThemeMapper.fromEntity(session!!)))
        val profile = db.getDao().getProfile()
        AppSettings.session = profile!!.toRecord()
        NftThemeFeaturesManager.checkForAvailableNFTFeatures(false)
        // AppSettings.walletState must be non-null; each flag that is false turns off its feature,
        // and a true flag leaves the current setting as it is.
        if (!AppSettings.walletState!!.defaultSearchSettings) {
            ThemeFeatureReset.reset()
        }
        if (!AppSettings.walletState!!.applicationLock) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(FennotorApp.instance!!)
            prefs.edit().putBoolean("application_lock", false).apply()
        }
        if (!AppSettings.walletState!!.scamProtection) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(FennotorApp.instance!!)
            prefs.edit().putBoolean("scam_protection", false).apply()
        }
        if (!AppSettings.walletState!!.adBlocking) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(FennotorApp.instance!!)
            prefs.edit().putBoolean("ad_blocking", false).apply()
        }
        // When vpn is false the VPN thread and its process are stopped, and any exception is
        // logged instead of thrown.
        if (!AppSettings.walletState!!.vpn) {
            try {
                AppSettings.ready = false
                VpnThread.instance.stopThread()
                VpnThread.process?.destroy()
            } catch (ex: Exception) {
                AppLogger.logException(ex)
            }
        }
    }
}
