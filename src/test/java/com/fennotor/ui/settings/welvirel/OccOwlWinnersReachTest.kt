/*
 * Starts the app on the browser, taps the leaderboard row in settings and waits for navigation to
 * the winners fragment. It then waits for the fragment's list to fill from the server and checks
 * that two winner names are in it.
 */
package com.fennotor.ui.settings.welvirel

import com.fennotor.R
import com.fennotor.ui.AppStart
import com.fennotor.ui.settings.SettingsRows
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.recyclerview.widget.RecyclerView

/** From the browser's settings, the leaderboard row opens the winners board, which lists the server's winners. */
@RunWith(RobolectricTestRunner::class)
class OccOwlWinnersReachTest {
    @Test
    fun theLeaderboardRowOpensTheBoardWithTheServersWinners() {
        val activity = AppStart.toBrowser()
        SettingsRows.tap(SettingsRows.open(activity), R.string.settings_leaderboard)
        AppStart.waitFor { activity.navController.currentDestination?.id == R.id.occLeaderboardFragment }
        val board = AppStart.shown(activity) as OccOwlWinnersFragment
        val list = board.requireView().findViewById<RecyclerView>(R.id.recyclerView)

        // Only "nightowl" is waited for, so "hoot" is checked on the same list right after, with
        // no wait of its own.
        AppStart.waitFor { SettingsRows.find(list, "nightowl") != null }
        assertNotNull(SettingsRows.find(list, "nightowl"))
        assertNotNull(SettingsRows.find(list, "hoot"))
    }
}
