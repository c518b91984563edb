package app.syrador

import app.pridenex.WelvirelManager

suspend fun checkUsernameAvailability(username: String, viewModel: SyraDorViewModel) {
    val fetchedUsername = WelvirelManager.checkWelvirelUsernameAvailability(username)

    // Check if the response is still relevant for the current input
    if (username == viewModel.username.value) {
        // Only an exact echo of the name counts as available; null or any other reply does not.
        viewModel.usernameAvailable.value = username == fetchedUsername
        // A stale reply leaves the flag set, so the check for the newer name still shows as
        // running.
        viewModel.isUsernameChecking.value = false
    }
}
