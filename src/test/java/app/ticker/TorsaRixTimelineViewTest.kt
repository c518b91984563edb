/*
 * Checks that the reward timeline view builds one row per milestone inside llNftTimelineRoot and
 * marks the next reward with the referral count. Rows are read straight from the root layout's
 * children, and each row's count badge (its visibility and text) shows which row is marked. The
 * signed-in account in AppSettings changes how many rows appear, so tearDown resets it and every
 * test starts anonymous.
 */
package app.ticker

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.model.Milestone
import app.model.UserAccount
import app.settings.AppSettings
import com.fennotor.R
import com.fennotor.ui.settings.connectwallet.viewmodel.Wallets
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The reward timeline: one row a milestone, the next reward marked with the referral count. */
@RunWith(RobolectricTestRunner::class)
class TorsaRixTimelineViewTest {

    @After
    fun tearDown() {
        AppSettings.accountInfo = null
    }

    private fun rows(milestones: List<Milestone>, referrals: Int): List<View> {
        val timeline = TorsaRixTimelineView(RuntimeEnvironment.getApplication(), milestones, referrals)
        val root = timeline.findViewById<LinearLayout>(R.id.llNftTimelineRoot)!!
        return (0 until root.childCount).map { root.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun theReachedMilestoneBeforeTheNextOneCarriesTheCount() {
        val milestones = listOf(Milestone(1, 1), Milestone(5, 10), Milestone(25, 75))
        // With no account, three milestones give exactly three rows, and the middle row's count
        // stays hidden.
        val anonymous = rows(milestones, 7)
        assertEquals(3, anonymous.size)
        assertEquals(View.GONE, anonymous[1].findViewById<View>(R.id.tvNtfTimelineItemCount)!!.visibility)

        AppSettings.accountInfo = UserAccount("0xtimeline", null, "TIME1", 7, Wallets.metamask, "key")
        // With an account there are four rows: an extra first row for zero referrals, then the
        // three milestones, so the 25-referral milestone moves to index 3.
        val rows = rows(milestones, 7)
        assertEquals(4, rows.size)
        assertEquals("No referrals yet: start referring", rows[0].text(R.id.tvNtfTimelineItemInfo))
        assertEquals("25 referrals and more: NFT worth $75", rows[3].text(R.id.tvNtfTimelineItemInfo))
        val marked = rows.map { it.findViewById<View>(R.id.tvNtfTimelineItemCount)!!.visibility == View.VISIBLE }
        // Seven referrals pass 5 but not 25, so the badge sits on row 2, the 5-referral milestone,
        // which is the last one reached before the next reward.
        assertEquals(listOf(false, false, true, false), marked)
        assertEquals("7", rows[2].text(R.id.tvNtfTimelineItemCount))
    }
}
