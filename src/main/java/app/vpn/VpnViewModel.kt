package app.vpn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.model.VpnServer
import app.welvirel.VpnServerRepository
import app.util3.CommonHelpers
import kotlinx.coroutines.launch

class VpnViewModel() : ViewModel() {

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
        viewModelScope.launch {
            // Assigned before the null check, so a failed fetch replaces any cached list with
            // null.
            servers.value = VpnServerRepository.fetchVpnServers()
            if (servers.value == null) {
                // Only set here when the fetch returned null, and never cleared in this method.
                checking.value = true
            }
            val message: String = if (servers.value == null) {
                "VPN list couldn't be fetched from server"
            } else {
                "VPN latest list data populated"
            }
            Analytics.instance().log(message)
        }
    }
}
