/*
 * Lays out the rewards timeline as one NftTimelineItemView per milestone, each added to a
 * container inside the inflated layout.
 */
package app.ticker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.fennotor.R
import app.model.Milestone
import app.settings.AppSettings

class TorsaRixTimelineView(context: Context, milestones: List<Milestone>, currentReferrals: Int): LinearLayout(context) {
    val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    val view: View
    private val rootLayout: LinearLayout

    init {
        view = inflater.inflate(R.layout.view_nft_rewards_timeline, this)
        rootLayout = view.findViewById(R.id.llNftTimelineRoot)

        val normalizedMilestones = milestones.toMutableList()
        // Starting milestone at zero referrals, shown when account info is present
        if(AppSettings.accountInfo != null)normalizedMilestones.add(0, Milestone(0, 0))

        // Clears the container first, so it holds only the rows added below.
        rootLayout.removeAllViews()
        // A row is next when the user has reached it and has not reached the following one. With
        // milestones 0, 3 and 10 and 5 referrals, only the middle row is next. With 12 referrals,
        // the last row is next.
        normalizedMilestones.forEachIndexed { index, milestone ->
            rootLayout.addView(NftTimelineItemView(
                context,
                milestone,
                currentReferrals,
                milestone.numberOfUsers <= currentReferrals && ((index + 1 >= normalizedMilestones.size) || normalizedMilestones[index + 1].numberOfUsers > currentReferrals),
                normalizedMilestones.size == (index + 1),
                index == 0
            ))
        }
    }
}
