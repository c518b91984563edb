package app.vpn

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The VPN screen's restore of the last chosen server, launched on the view model's scope (the last
 * constructor argument is the completion that the launching code passes, always null).
 */
class CheckServerInfoJob(private val viewModel: VpnViewModel, private val id: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.checkConnectedServerInfo(id)
    }
}
