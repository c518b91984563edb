package app.vpn

import analytics.Analytics
import app.model.VpnServer
import app.util3.CommonHelpers
import app.welvirel.KDRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * VpnViewModel's three coroutine bodies, launched on its scope (the second constructor argument is
 * the completion that the launching code passes, always null).
 */
class CheckServerInfoJob(private val viewModel: VpnViewModel, private val id: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val reminder = viewModel.database.dao.getReminder(id)
        // A missing record sets the selection to null rather than keeping the previous server.
        viewModel.selectedServer.value = reminder?.let {
            VpnServer(it.serverId, it.flag, it.name, it.openvpn)
        }
    }
}

class FetchCachedServersJob(private val viewModel: VpnViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cachedServers = CommonHelpers.mapFolders(viewModel.database.dao.getReminders())
        // An empty cache leaves the current list untouched.
        if (cachedServers.isNotEmpty()) {
            viewModel.servers.value = cachedServers
            Analytics.instance().log("VPN cached list data populated")
        }
    }
}

class FetchServersJob(private val viewModel: VpnViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Assigned before the null check, so a failed fetch replaces any cached list with null.
        viewModel.servers.value = KDRepository.getVpnServerList()
        if (viewModel.servers.value == null) {
            viewModel.checking.value = true
        }
        Analytics.instance().log(if (viewModel.servers.value == null) "VPN list couldn't be fetched from server" else "VPN latest list data populated")
    }
}
