// Stand-in for the WalletConnect v1 client's session (org.teldevo, not served on Maven Central).
// No bridge server can be had here, so nothing goes over the network: the session keeps its state
// in the app's session store, its callbacks, and the wallet's approve/reject; kill() closes it.
// A method call waits for the wallet's answer (answer()), as it would wait on the bridge.
package org.teldevo.impls

import org.teldevo.Session
import java.util.concurrent.ConcurrentHashMap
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

    private val pending = ConcurrentHashMap<Long, Pair<Session.MethodCall, ((Session.MethodCall.Response) -> Unit)?>>()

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
        pending.clear()
        callbacks.forEach { it.onStatus(Session.Status.Closed) }
    }

    override fun approvedAccounts(): List<String>? = accounts

    override fun performMethodCall(call: Session.MethodCall, callback: ((Session.MethodCall.Response) -> Unit)?) {
        pending[call.id()] = call to callback
    }

    /** The calls sent to the wallet that it has not answered yet. */
    fun pendingCalls(): List<Session.MethodCall> = pending.values.map { it.first }

    /** The wallet's answer to a method call; the call's callback gets it. */
    fun answer(response: Session.MethodCall.Response) {
        pending.remove(response.id())?.second?.invoke(response)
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
