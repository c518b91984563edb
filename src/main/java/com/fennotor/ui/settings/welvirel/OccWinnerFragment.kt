/*
 * Builds the winner screen from the current WelvirelManager state. onCreateView copies that state
 * into the view model, adds a fresh ticker, and renders the local user's name and the end date
 * with the name highlighted. It also picks a multiplier icon, shows the prize, and chooses claim
 * text by country code. Claim and share clicks go to listener objects tagged 11 and 12. Several
 * values are read with !!, so WelvirelManager must already hold a state and a local user before
 * the view is created.
 */
package com.fennotor.ui.settings.welvirel

import analytics.Analytics
import android.animation.Animator
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.fennotor.R
import com.fennotor.ui.FennotorHomeActivity
import app.databinding.BaseOccWinnerBinding
import downloads.ViewModelFactory
import java.text.SimpleDateFormat
import ui.browser.listeners.FragmentClickListener
import app.pridenex.WelvirelManager
import app.ticker.TickerView
import app.ui.listeners.ActionClickListener
import base.BaseFragment
import winners.OccWinnerViewModel

/**
 * fullScreen is returned unchanged from isFullScreen and defaults to true.
 */
class OccWinnerFragment(private val fullScreen: Boolean = true) : BaseFragment() {

    /**
     * The view model is created lazily, on its first access, which is the endEvent assignment in
     * onCreateView.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(5)
        ).get(
            OccWinnerViewModel::class.java
        )
    }

    lateinit var binding: BaseOccWinnerBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // wasDetached is reset each time the view is recreated.
        wasDetached = false

        binding = BaseOccWinnerBinding.inflate(inflater)

        binding.setLifecycleOwner(viewLifecycleOwner)
        // This throws a NullPointerException if stateLiveData has no value yet.
        viewModel.endEvent = WelvirelManager.stateLiveData.value!!
        // Touches the view model before the binding is updated
        viewModel
        binding.onUpdate();

        val tickerView = TickerView(
            requireActivity(),
            WelvirelManager.stateLiveData.value?.welvirel,
            26.0f, 34.0f
        )
        // Existing children are cleared first, so a recreated view holds exactly one ticker.
        binding.tickerRoot.removeAllViews()
        binding.tickerRoot.addView(tickerView)

        binding.claimButton.setOnClickListener(ActionClickListener(this, 11))

        val nickname = WelvirelManager.getLocalUser(false)!!.username
        // endedAtTimestamp is in seconds and is multiplied by 1000 to give the milliseconds that
        // SimpleDateFormat.format expects, e.g. 86400 becomes 86400000.
        val date = viewModel.currentEndEvent().welvirel.endedAtTimestamp!! * 1000

        val stringBuilder = getString(
            R.string.occ_winner_info_1,
            nickname,
            SimpleDateFormat("dd/MM/yyyy").format(date)
        )

        val span1: Spannable = SpannableString(stringBuilder)
        // The spans start at the first occurrence of the nickname. If the same text appears
        // earlier in the formatted string, that earlier match is styled instead.
        val startIndex = span1.toString().indexOf(nickname)
        // All three spans cover the same range: the nickname is enlarged 1.1 times, coloured br_5
        // and made bold.
        span1.setSpan(
            RelativeSizeSpan(1.1f), startIndex, startIndex + nickname.length,
            0
        )
        span1.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.br_5, null)),
            startIndex,
            startIndex + nickname.length, 0
        )
        span1.setSpan(
                StyleSpan(Typeface.BOLD), startIndex, startIndex + nickname.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.usernameText.text = span1

        // The multiplier is compared as an exact Double. Only 2.0 and 3.0 get an icon; any other
        // value, e.g. 1.0 or 2.5, hides the icon.
        when (WelvirelManager.getLocalUser(false)!!.multiplier) {
            2.0 -> binding.multiplierIcon.setImageResource(R.drawable.ic_multiplier_2)
            3.0 -> binding.multiplierIcon.setImageResource(R.drawable.ic_multiplier_3)
            else -> {
                binding.multiplierIcon.visibility = View.GONE
            }
        }

        // The prize is formatted from the end event using that event's own user multiplier, not
        // the local user's.
        binding.totalPrizeText.text =
            viewModel.currentEndEvent().welvirel.formatAmount(viewModel.currentEndEvent().welvirelUserMultiplier)

        binding.shareButton.setOnClickListener(FragmentClickListener(this, 12))

        // Add Animation Listener
        binding.winnerAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // The animation view is visible only between its start and end callbacks; a cancel
                // or a repeat leaves its visibility unchanged.
                binding.winnerAnimation.visibility = View.GONE
                Analytics.getInstance().log("OccWinnerFragment - Animation End")
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                binding.winnerAnimation.visibility = View.VISIBLE
                Analytics.getInstance().log("OccWinnerFragment - Animation Start")
            }
        })

        binding.claimInfoText.text =
            getString(
                when {
                    // The match is exact and case-sensitive. Only "TR" and "UK" get the
                    // bank-account text; every other code, including null, gets the PayPal text.
                    WelvirelManager.getLocalUser(false)!!.countryCode == "TR" -> R.string.occ_winner_info_2_bank_account
                    WelvirelManager.getLocalUser(false)!!.countryCode == "UK" -> R.string.occ_winner_info_2_bank_account
                    else -> R.string.occ_winner_info_2_paypal
                },
            )

        return binding.root
    }

   override fun isFullScreen(): Boolean {
       return fullScreen;
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as FennotorHomeActivity).apply {
            if (!isLockScreenVisible){
                supportActionBar?.show()
            }
        }
        Analytics.getInstance().log("OccWinnerFragment Resume")
    }

    override fun onPause() {
        super.onPause()
        Analytics.getInstance().log("OccWinnerFragment onPause")
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
