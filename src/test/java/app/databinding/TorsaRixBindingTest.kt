/*
 * Inflates the rewards layout, binds an NftRewardsViewModel to it and reads the views once pending
 * bindings have run. The first case has no account. The second sets an account and an overview
 * directly on the view model's LiveData.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import app.model.UserAccount
import app.response.FmReferralRewardsOverviewResponse
import com.fennotor.R
import com.fennotor.repository.db.FennotorDatabase
import com.fennotor.ui.settings.connectwallet.viewmodel.Wallets
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import viewmodel.NftRewardsViewModel

/** The NFT rewards screen drawn from its view model: wallet state, the user's code, the applied referral. */
@RunWith(RobolectricTestRunner::class)
class TorsaRixBindingTest {

    private fun bind(viewModel: NftRewardsViewModel): TorsaRixBinding {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar)
        val binding = TorsaRixBinding(null, LayoutInflater.from(context).inflate(R.layout.fragment_nft_rewards, null))
        binding.setViewModel(viewModel)
        // executePendingBindings applies the view model's values at once instead of waiting for
        // the next frame.
        binding.executePendingBindings()
        return binding
    }

    @Test
    fun withoutAWalletTheScreenAsksToConnectOne() {
        val binding = bind(NftRewardsViewModel(FennotorDatabase.provider.getDatabase()))
        assertEquals(View.VISIBLE, binding.submitButton.visibility)
        assertEquals(View.GONE, binding.clRoot.visibility)
        assertEquals(View.VISIBLE, binding.closeButton.visibility)
        // With no account set, the loading flag keeps its initial false, so the animation stays
        // hidden.
        assertEquals(View.GONE, binding.loadingAnimation.visibility)
    }

    @Test
    fun aConnectedWalletShowsItsCodeAndTheAppliedReferral() {
        val viewModel = NftRewardsViewModel(FennotorDatabase.provider.getDatabase())
        // Setting the account also fires the view model's observer, which starts an overview
        // request. The overview below is set directly so the binding does not depend on that
        // request.
        viewModel.accountLiveData.value = UserAccount("0xbinding01", null, "BND01", 2, Wallets.trustwallet, "key")
        viewModel.statusLiveData.value = Gson().fromJson("""{"is_successful":true,"milestones":[],"number_of_referrals":2,
            "applied_giveaway_referral":{"code":"FRND5","status":"pending-approval"}}""", FmReferralRewardsOverviewResponse::class.java)
        val binding = bind(viewModel)

        assertEquals(View.GONE, binding.submitButton.visibility)
        assertEquals(View.VISIBLE, binding.clRoot.visibility)
        assertEquals("BND01", binding.tvReferralCode.text.toString())
        assertEquals("Your unique referral code", binding.referralInfoText.text.toString())
        // With an applied referral pending approval, the first step row shows its code and the
        // second stays hidden.
        assertEquals(View.VISIBLE, binding.llStep1.visibility)
        assertEquals("FRND5", binding.tvCode1.text.toString())
        assertEquals(View.GONE, binding.llStep2.visibility)
        // The close button shows only while no wallet is connected.
        assertEquals(View.GONE, binding.closeButton.visibility)
    }
}
