/*
 * Tests NftRewardsViewModel. Setting a UserAccount fills statusLiveData with milestones at 1, 5
 * and 25 users and no referrals, and marks the wallet connected. A null account leaves the status
 * null and the result and event flags false.
 */
package viewmodel

import android.os.Looper
import app.model.UserAccount
import com.fennotor.repository.db.FennotorDatabase
import com.fennotor.ui.settings.connectwallet.viewmodel.Wallets
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The NFT rewards screen's state: a connected wallet gets its rewards overview from the backend. */
@RunWith(RobolectricTestRunner::class)
class NftRewardsViewModelTest {

    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun aConnectedWalletShowsItsRewardsOverview() {
        val viewModel = NftRewardsViewModelFactory(FennotorDatabase.provider.getDatabase()).create(NftRewardsViewModel::class.java)
        // An observer keeps isWalletConnected active so it has a value for the final assertion.
        viewModel.isWalletConnected.observeForever { }

        // Setting value directly is allowed because Robolectric runs the test on the main thread.
        viewModel.accountLiveData.value = UserAccount("0xrewards0001", null, "RWD01", 0, Wallets.metamask, "key")
        waitFor { viewModel.statusLiveData.value != null }

        val overview = viewModel.statusLiveData.value!!
        assertEquals(listOf(1, 5, 25), overview.milestones.map { it.numberOfUsers })
        assertEquals(0, overview.numberOfReferrals)
        assertNull(overview.appliedGiveawayReferral)
        assertEquals(true, viewModel.isWalletConnected.value)
        assertEquals(false, viewModel.resultLiveData.value)
    }

    @Test
    fun withoutAWalletNoOverviewIsAsked() {
        // Built with the constructor rather than the factory, and nothing observes
        // isWalletConnected here.
        val viewModel = NftRewardsViewModel(FennotorDatabase.provider.getDatabase())
        viewModel.accountLiveData.value = null
        // A single idle, not a wait: the status must still be null once the queued main-thread
        // work has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.statusLiveData.value)
        assertFalse(viewModel.resultLiveData.value!!)
        assertTrue(viewModel.eventLiveData.value == false)
    }
}
