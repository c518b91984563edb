package app.vpn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.model.VpnServer
import app.welvirel.VpnServerRepository
import app.util3.CommonHelpers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import app.logging.AppLogger
import app.settings.AppSettings
import com.fennotor.R
import com.fennotor.core.FennotorApp
import com.fennotor.repository.db.FennotorDatabase
import com.google.gson.internal.d_2
import de.blinkt.openvpn.core.OpenVPNService
import launcher.VpnLauncher
import tunnel.VpnThread
import util.NetworkUtils

class VpnViewModel(@JvmField val database: FennotorDatabase) : ViewModel() {

    fun checkConnectedServerInfo(id: Int) {
        viewModelScope.launch {
            val reminder =
                database.dao.getReminder(id)
            // A missing record sets the selection to null rather than keeping the previous server.
            selectedServer.value = reminder?.let {
                VpnServer(it.serverId, it.flag, it.name, it.openvpn)
            }
        }
    }

    fun fetchCachedVpnServers() {
        viewModelScope.launch {
            val cachedServers =
                CommonHelpers.mapFolders(database.dao.getReminders())
            // An empty cache leaves the current list untouched.
            if (cachedServers.isNotEmpty()) {
                servers.value = cachedServers
                Analytics.instance().log("VPN cached list data populated")
            }
        }
    }

    fun fetchListOfVpnServers() {
        listRefresh = viewModelScope.launch {
            // Assigned only when the fetch returned a list, so a failed fetch keeps any cached list.
            val fetched = VpnServerRepository.fetchVpnServers()
            if (fetched != null) {
                servers.value = fetched
            } else {
                // Only set here when the fetch returned null, and never cleared in this method.
                checking.value = true
            }
            val message: String = if (fetched == null) {
                "VPN list couldn't be fetched from server"
            } else {
                "VPN latest list data populated"
            }
            Analytics.instance().log(message)
        }
    }

    @JvmField val statusMessage = MutableLiveData<Int>()
    @JvmField val connectionMessage = MutableLiveData<Int>()
    @JvmField val connectedState = MutableLiveData<Boolean>()
    @JvmField val servers = MutableLiveData<List<VpnServer>?>()
    @JvmField val vpnPermissionIntent = MutableLiveData<Intent>()
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val checking = MutableLiveData<Boolean>()
    @JvmField val selectedServer = MutableLiveData<VpnServer?>()
    /** The list refresh that init starts; it empties the server table before it refills it. */
    @JvmField var listRefresh: Job? = null

    init {
        // The cached list is asked for before the network fetch.
        fetchCachedVpnServers()
        fetchListOfVpnServers()
        // The state the OpenVPN service last reported; null or an unknown state changes nothing.
        onVpnStateChanged(OpenVPNService.connectionState)
    }

    private fun logAction(key: String, action: String) {
        d_2.s(if (key == "error") "error_catch" else "user_action", Bundle().apply {
            putString("screen_name", "Vpn Settings View Model")
            putString(key, action)
        })
    }

    /**
     * Records the server first, so startVpn reads the new choice here or after the permission
     * grant. A running connection is stopped first and then connects to the new server.
     */
    fun selectServer(s: VpnServer) {
        Analytics.logger().log("On newServer: " + s.name)
        selectedServer.value = s
        if (AppSettings.ready) {
            Analytics.logger().log("Stop current Vpn connection")
            logAction("action", "Stop current Vpn connection for new one - " + s.name)
            stopVpn()
        }
        // Still connected only if the stop above failed: then this is a plain disconnect.
        if (AppSettings.ready) {
            if (!stopVpn()) return
            Analytics.logger().log("VPN disconnected successfully")
            statusMessage.value = R.string.vpn_disconnected_successfully
            logAction("action", "VPN disconnected successfully")
        } else if (NetworkUtils.isDevMode()) {
            // prepare returns null once the user has given VPN consent; otherwise the screen
            // launches the returned intent and starts the VPN when it is granted.
            val intent = VpnService.prepare(FennotorApp.instance)
            if (intent != null) {
                Analytics.logger().log("Requesting VPN permission")
                vpnPermissionIntent.value = intent
                logAction("action", "Requesting VPN permission")
            } else {
                Analytics.logger().log("Already got permission starting VPN")
                logAction("action", "Already got permission starting VPN")
                startVpn()
                // A start that failed leaves ready false: the connect label shows again.
                if (!AppSettings.ready) {
                    updateConnectionMessage("connect")
                    return
                }
            }
            updateConnectionMessage("connecting")
        } else {
            Analytics.logger().log("No internet connection to use VPN")
            statusMessage.value = R.string.vpn_no_internet_connection
            logAction("action", "No internet connection to use VPN")
        }
    }

    /**
     * Every listed state but DISCONNECTED counts as connected; only CONNECTED sets ready and only
     * DISCONNECTED clears it.
     */
    fun onVpnStateChanged(state: String?) {
        when (state) {
            "CONNECTED" -> {
                AppSettings.ready = true
                updateConnectionMessage("connected")
                statusMessage.value = R.string.vpn_connected
                connectedState.value = true
            }
            "RECONNECTING" -> {
                Analytics.logger().log("VPN State: RECONNECTING")
                updateConnectionMessage("connecting")
                statusMessage.value = R.string.vpn_reconnecting
                connectedState.value = true
            }
            "NONETWORK" -> {
                Analytics.logger().log("VPN State: NO_NETWORK")
                statusMessage.value = R.string.vpn_no_network_connection
                connectedState.value = true
            }
            "AUTH" -> {
                Analytics.logger().log("VPN State: AUTH")
                statusMessage.value = R.string.vpn_authenticating
                connectedState.value = true
            }
            "WAIT" -> {
                Analytics.logger().log("VPN State: WAIT")
                statusMessage.value = R.string.vpn_waiting_for_server_connection
                connectedState.value = true
            }
            "DISCONNECTED" -> {
                Analytics.logger().log("VPN State: DISCONNECTED")
                updateConnectionMessage("connect")
                AppSettings.ready = false
                // Cleared, so a view model created later does not run this state again.
                OpenVPNService.connectionState = ""
                statusMessage.value = R.string.vpn_disconnected
                connectedState.value = false
            }
        }
    }

    /** Starts the selected server's Base64 OpenVPN configuration; a failure leaves ready as it was. */
    fun startVpn() {
        try {
            Analytics.logger().log("Creating VPN certificate")
            val server = selectedServer.value!!
            AppLogger.logError("Connecting to: " + server.name)
            val conf = String(Base64.decode(server.openvpn, Base64.DEFAULT))
            Analytics.logger().log("VPN certificate created")
            Analytics.logger().log("Running OpenVpn Library")
            logAction("action", "Certificate Creation Successful - Running OpenVpn Library")
            VpnLauncher.start(FennotorApp.instance, conf, server.name)
            statusMessage.value = R.string.vpn_connecting
            AppSettings.ready = true
        } catch (ex: Exception) {
            AppLogger.logException(ex)
            logAction("error", "Exception - startVPN - " + ex.message)
        }
    }

    /** True only when the whole teardown ran; on false ready keeps its value. */
    fun stopVpn(): Boolean {
        return try {
            Analytics.logger().log("On stop VPN called")
            VpnThread.instance.stopThread()
            VpnThread.process?.destroy()
            updateConnectionMessage("connect")
            AppSettings.ready = false
            logAction("action", "VPN STOPPED - SUCCESS")
            true
        } catch (ex: Exception) {
            ex.printStackTrace()
            logAction("error", "Exception - stopVPN - " + ex.message)
            false
        }
    }

    /** Unknown keys leave connectionMessage as it is. */
    fun updateConnectionMessage(state: String) {
        when (state) {
            "connecting" -> connectionMessage.value = R.string.vpn_connecting
            "connected" -> connectionMessage.value = R.string.vpn_disconnect
            "tryDifferentServer" -> connectionMessage.value = R.string.vpn_try_different_server
            "authenticationCheck" -> connectionMessage.value = R.string.vpn_auth_checking
            "loading" -> connectionMessage.value = R.string.vpn_loading_server
            "invalidDevice" -> connectionMessage.value = R.string.vpn_invalid_device
            "connect" -> connectionMessage.value = R.string.vpn_connect
        }
    }
}
