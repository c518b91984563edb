// Stand-in for the WalletConnect v1 client (org.teldevo, a library not served on Maven Central),
// written from the app's calls only. A session lives in this process: no bridge server can be had
// here, so nothing goes over the network (see impls.WCSession).
package org.teldevo

import java.net.URLEncoder

interface Session {

    fun offer()

    /** The wallet's answer to offer(): accounts shared on chainId. */
    fun approve(accounts: List<String>, chainId: Long)

    fun reject()

    fun kill()

    fun approvedAccounts(): List<String>?

    fun performMethodCall(call: MethodCall, callback: ((MethodCall.Response) -> Unit)?)

    fun addCallback(callback: Callback)

    fun removeCallback(callback: Callback)

    fun clearCallbacks()

    /** A session's connection settings; toWCUri() is the wc: link that a wallet app opens. */
    class Config @JvmOverloads constructor(
        val handshakeTopic: String,
        val bridge: String,
        val key: String,
        val protocol: String = "wc",
        val version: Int = 1
    ) {
        fun toWCUri(): String =
            "$protocol:$handshakeTopic@$version?bridge=${URLEncoder.encode(bridge, "UTF-8")}&key=$key"
    }

    class PeerMeta(val url: String?, val name: String?, val description: String?, val icons: List<String>?)

    /** A wallet's answer to a session request. */
    class SessionParams(val approved: Boolean, val chainId: Long?, val accounts: List<String>?)

    interface Callback {
        fun onStatus(status: Status)

        fun onMethodCall(call: MethodCall)
    }

    sealed class Status {
        object Connected : Status()
        object Disconnected : Status()
        object Approved : Status()
        object Rejected : Status()
        object Closed : Status()
        class Error(val throwable: Throwable) : Status()
    }

    sealed class MethodCall(private val internalId: Long) {
        fun id(): Long = internalId

        class Custom(val id: Long, val method: String, val params: List<*>?) : MethodCall(id)

        class Response(val id: Long, val result: Any?, val error: Error?) : MethodCall(id)
    }

    class Error(val code: Long, val message: String)
}
