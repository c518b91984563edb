/*
 * Fills one row of the referral rewards timeline from a milestone by inflating a layout into
 * itself. The connector lines, the text, the colours and the count badge each depend on the flags
 * and counts the caller passes in, and on whether account info is present.
 */
package app.ticker

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fennotor.R
import app.model.Milestone
import app.settings.AppSettings

@SuppressLint("ViewConstructor", "SetTextI18n")
class NftTimelineItemView(
    context: Context,
    milestone: Milestone,
    currentReferrals: Int,
    isNextNft: Boolean,
    isLast: Boolean,
    isFirst: Boolean
): LinearLayout(context) {
    val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    val view: View

    init {
        view = inflater.inflate(R.layout.item_nft_rewards_timeline, this)

        val infoText = view.findViewById<TextView>(R.id.tvNtfTimelineItemInfo)
        val circle = view.findViewById<ImageView>(R.id.ivNtfTimelineItemCircle)
        val mdTop = view.findViewById<View>(R.id.mdNtfTimelineItemTop)
        val mdBottom = view.findViewById<View>(R.id.mdNtfTimelineItemBottom)
        val referrals = view.findViewById<TextView>(R.id.tvNtfTimelineItemCount)
        val egg = view.findViewById<ImageView>(R.id.ivNtfTimelineItemEgg)

        // The checks are chained with else, so a row that is both first and last hides only its
        // top connector.
        if(isFirst)mdTop.visibility = View.INVISIBLE
        else if(isLast)mdBottom.visibility = View.INVISIBLE

        // A milestone needing zero users gets the start-referring prompt. Any other count is
        // formatted with the user count and the USD reward, using a separate string for the last
        // row.
        infoText.text = when(milestone.numberOfUsers) {
                0 -> context.getString(R.string.no_referrals_start_referring)
                else -> {
                    if(isLast)context.getString(R.string.n_referrals_n_nft_last, milestone.numberOfUsers, milestone.rewardUsd)
                    else context.getString(R.string.n_referrals_n_nft, milestone.numberOfUsers, milestone.rewardUsd)
                }
            }


        // Without account info no row counts as achieved, so every row stays cyan. For example, 5
        // referrals reach milestones of 0, 3 and 5 but not 10.
        val isAchieved = AppSettings.accountInfo != null && currentReferrals >= milestone.numberOfUsers
        circle.setImageResource(if(isAchieved)R.drawable.circle_br5_orange else R.drawable.circle_br2_cyan)
        infoText.setTextColor(resources.getColor(if(isAchieved)R.color.br_5  else R.color.br_2, null))

        // The badge also needs account info, so an isNextNft of true is ignored when the user has
        // no account.
        if(AppSettings.accountInfo != null && isNextNft) {
            referrals.text = currentReferrals.toString()
            egg.visibility = View.VISIBLE
            referrals.visibility = View.VISIBLE
        } else {
            egg.visibility = View.GONE
            referrals.visibility = View.GONE
        }
    }
}
