/*
 * Connects SSL sockets to Conscrypt. Each method first checks that the socket is a Conscrypt
 * socket, and only then reads or sets its ALPN protocols, hostname and session-ticket use. Any
 * other socket gets null or is left untouched. Availability follows ConscryptPlatform.isSupported.
 */
package app.network.tls

import app.network.Protocol
import app.network.platform.ConscryptPlatform
import app.network.platform.Platform
import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket

internal object ConscryptSocketAdapter : SocketAdapter {
    override fun isConscrypt(sslSocket: SSLSocket) = Conscrypt.isConscrypt(sslSocket)

    override val isAvailable: Boolean
        get() = ConscryptPlatform.isSupported

    override fun getApplicationProtocol(sslSocket: SSLSocket): String? = when {
        isConscrypt(sslSocket) -> Conscrypt.getApplicationProtocol(sslSocket)
        else -> null
    }

    override fun configureSocket(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        if (isConscrypt(sslSocket)) {
            // Session tickets and the hostname are set only when a hostname is given, but ALPN
            // protocols are set either way.
            if (hostname != null) {
                Conscrypt.setUseSessionTickets(sslSocket, true)
                Conscrypt.setHostname(sslSocket, hostname)
            }

            val alpnProtocolNames = Platform.alpnProtocolNames(protocols)
            Conscrypt.setApplicationProtocols(sslSocket, alpnProtocolNames.toTypedArray())
        }
    }
}
