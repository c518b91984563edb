package app.welvirel

import app.model.VpnServer

/** The VPN server list under the name the VPN screen's view model calls: KDRepository's. */
object VpnServerRepository {
    suspend fun fetchVpnServers(): List<VpnServer>? = KDRepository.getVpnServerList()
}
