package app.startup.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.binding.SettingsMapper
import app.browser.menu.AdBlockerHelper
import app.firebase.model.NftTheme
import app.logging.AppLogger
import app.mapper.ThemeMapper
import app.mapper.toRecord
import app.settings.AppSettings
import com.fennotor.repository.db.FennotorDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.internal.y_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * The splash screen's start-up: fetches the remote config (retrying a few times), applies it step
 * by step (startSettingUpCoroutine), loads the stored account and the rewards data, then reports
 * the config as ready unless an update is forced.
 */
class SplashViewModel : ViewModel() {

    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    internal val _showForceUpdateDialog = MutableLiveData<Boolean>()
    val isThemeReady: LiveData<Boolean> get() = _showForceUpdateDialog

    private val _isConfigReady = MutableLiveData<Boolean>()
    val isConfigReady: LiveData<Boolean> get() = _isConfigReady

    val statusMessage = MutableLiveData<String>()

    var retryCount = 0

    private val appStartTime = System.currentTimeMillis()

    fun runRemoteConfig() {
        viewModelScope.launch {
            val fetchStart = System.currentTimeMillis()
            val fetched = try {
                remoteConfig.fetchAndActivate().await()
                true
            } catch (e: Exception) {
                AppLogger.logException(e)
                false
            }
            if (!fetched) {
                if (++retryCount < MAX_RETRIES) runRemoteConfig() else statusMessage.value = CONFIG_FETCH_FAILED
                return@launch
            }
            val configStart = System.currentTimeMillis()
            startSettingUpCoroutine(this@SplashViewModel, configStart, appStartTime, configStart - fetchStart)
            try {
                saveUserAccountCoroutine()
            } catch (e: Exception) {
                AppLogger.logException(e)
            }
            syncWelvirelCoroutine()
            if (_showForceUpdateDialog.value != true) _isConfigReady.value = true
        }
    }

    /**
     * Step 6: stores the remote default theme, also as the current theme on a first start; "6" when
     * it is missing or unreadable.
     */
    suspend fun parseDefaultThemeData(): String = try {
        val theme = Gson().fromJson(remoteConfig.getValue(DEFAULT_THEME_KEY).asString(), NftTheme::class.java)
        val dao = FennotorDatabase.provider.getDatabase().dao
        dao.saveSession(SettingsMapper.toRemoteSettings(theme))
        // A first start has no current theme yet: the default one becomes current.
        if (dao.getProfile() == null) dao.saveProfile(y_2.b(ThemeMapper.fromEntity(dao.getSession()!!)))
        // The current theme's session, which the tabs screen's home tab names before the browser opens.
        AppSettings.session = dao.getProfile()!!.toRecord()
        ""
    } catch (e: Exception) {
        AppLogger.logException(e)
        "6"
    }

    /** Step 7: refreshes the ad blocker's host list (downloaded at most weekly) in the background. */
    fun scheduleAdBlockerHostsWork() {
        CoroutineScope(Dispatchers.IO).launch { AdBlockerHelper.checkDownloadedCache() }
    }

    /** Step 8: registers this device with the server; "8" on failure. */
    suspend fun registerDeviceInfo(): String = try {
        val params = hashMapOf<String, Any>(
            "source" to "android",
            "os_version" to android.os.Build.VERSION.RELEASE,
            "installation_id" to AppSettings.instance.orCreateInstallationId,
            "unique_device_id" to AppSettings.instance.uniqueDeviceId
        )
        ApiClient.callFunction(REGISTER_DEVICE_FUNCTION, params) { }.await()
        ""
    } catch (e: Exception) {
        AppLogger.logException(e)
        "8"
    }

    companion object {
        /** The status code of step 1, the remote config fetch, the one failure the splash cannot pass. */
        const val CONFIG_FETCH_FAILED = "1"
        private const val MAX_RETRIES = 3
        private const val DEFAULT_THEME_KEY = "default_theme"
        private const val REGISTER_DEVICE_FUNCTION = "registerDeviceInfo"
    }
}
