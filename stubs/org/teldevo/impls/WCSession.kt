// Stand-in for the WalletConnect v1 client's session (org.teldevo, not served on Maven Central).
// No bridge server can be had here, so nothing goes over the network: the session keeps its state
// in the app's session store, its callbacks, and the wallet's approve/reject; kill() closes it.
// No wallet can answer a method call here, so each call is answered with an error response.
package org.teldevo.impls

import org.teldevo.Session
import java.util.concurrent.CopyOnWriteArrayList

class WCSession @JvmOverloads constructor(
    private val config: Session.Config,
    private val payloadAdapter: MoshiPayloadAdapter,
    private val sessionStore: WCSessionStore,
    private val transportBuilder: OkHttpTransport.Builder,
    private val clientMeta: Session.PeerMeta,
    private val clientId: String? = null
) : Session {

    private val callbacks = CopyOnWriteArrayList<Session.Callback>()

    @Volatile
    private var accounts: List<String>? = null

    override fun offer() {
        storeState(null)
    }

    override fun approve(accounts: List<String>, chainId: Long) {
        this.accounts = accounts
        storeState(chainId)
        propagate(Session.SessionParams(true, chainId, accounts))
    }

    override fun reject() {
        accounts = null
        sessionStore.remove(config.handshakeTopic)
        propagate(Session.SessionParams(false, null, null))
    }

    override fun kill() {
        accounts = null
        sessionStore.remove(config.handshakeTopic)
        callbacks.forEach { it.onStatus(Session.Status.Closed) }
    }

    override fun approvedAccounts(): List<String>? = accounts

    override fun performMethodCall(call: Session.MethodCall, callback: ((Session.MethodCall.Response) -> Unit)?) {
        callback?.invoke(Session.MethodCall.Response(call.id(), null, Session.Error(-32000, "No wallet can be reached here")))
    }

    override fun addCallback(callback: Session.Callback) {
        callbacks.add(callback)
    }

    override fun removeCallback(callback: Session.Callback) {
        callbacks.remove(callback)
    }

    override fun clearCallbacks() {
        callbacks.clear()
    }

    private fun storeState(chainId: Long?) {
        sessionStore.store(config.handshakeTopic,
            WCSessionStore.State(config.handshakeTopic, config.bridge, config.key, accounts, chainId))
    }

    private fun propagate(params: Session.SessionParams) {
        val toCallback = StatusPropagator(params)
        callbacks.forEach { toCallback.invoke(it) }
    }
}
