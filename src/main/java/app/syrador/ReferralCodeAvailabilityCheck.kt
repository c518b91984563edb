/*
 * Shows loading while the server checks a referral code, and records availability only if that
 * code is still the current input.
 */
package app.syrador

import app.pridenex.WelvirelManager

suspend fun checkReferralCodeAvailability(viewModel: SyraDorViewModel, referralCode: String) {
    viewModel.loadingState.value = true
    if (referralCode == viewModel.referralCode.value) {
        viewModel.referralAvailable.value = WelvirelManager.checkWelvirelUserReferralCode(referralCode) == viewModel.referralCode.value
    }
    viewModel.loadingState.value = false
}
