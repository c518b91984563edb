package app.vpn

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The VPN screen's restore of the last chosen server, launched on the view model's scope (the last
 * constructor argument is the completion that the launching code passes, always null). The server
 * is looked up once the list refresh stands, as the refresh empties the table before refilling it.
 */
class CheckServerInfoJob(private val viewModel: VpnViewModel, private val id: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.listRefresh?.join()
        viewModel.checkConnectedServerInfo(id)
    }
}
