/*
 * Builds a free-money info screen from FreeMoneyBaseBinding. It places a TickerView in tickerRow
 * and fills two info texts from HTML string resources. The register and login buttons are wired to
 * listener objects. The animation view is made visible when its animation starts and hidden when
 * it ends. The phrase "Tap here" inside another string becomes a larger, coloured, clickable span
 * that calls OccFreeMoneyListener. Resume and pause behave as on the claim form: the action bar is
 * shown unless the lock screen is up, and both events are logged.
 */
package com.fennotor.ui.settings.welvirel

import android.animation.Animator
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import app.databinding.FreeMoneyBaseBinding
import app.logging.AppLogger
import app.syrador.OccFreeMoneyViewModel
import app.ticker.TickerView
import app.view.CallbackClickableSpan
import app.pridenex.OccFreeMoneyListener
import app.pridenex.WelvirelManager
import app.ui.listeners.ActionClickListener
import base.BaseFragment
import downloads.ViewModelFactory
import ui.browser.listeners.FragmentClickListener

import com.fennotor.R
import com.fennotor.ui.FennotorHomeActivity

import analytics.Analytics

class OccFreeMoneyFragment(private val navigationEnabled: Boolean = true) : BaseFragment() {
    /**
     * Lazy, so the ViewModelProvider lookup through ViewModelFactory happens only on first access,
     * and repeated access returns the same fragment-scoped instance.
     */
    private val viewModel: OccFreeMoneyViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(3))
                .get(OccFreeMoneyViewModel::class.java)
    }
    lateinit var binding: FreeMoneyBaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        binding = FreeMoneyBaseBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        // Applies pending binding expressions now rather than on the next frame.
        binding.executePendingBindings()

        // The ticker gets welvirelLiveData and the view lifecycle only when a local
        // welvirel exists; otherwise it is built with null and no owner.
        val tickerView: View = if (WelvirelManager.getLocalWelvirel() != null) TickerView(requireActivity(), WelvirelManager.welvirelLiveData.value, 26f, 34f, viewLifecycleOwner, true)
        else TickerView(requireActivity(), null, 26f, 34f)
        // Set on the ticker itself, because the ticker is created here in code and not inflated
        // from the layout.
        tickerView.setBackgroundResource(R.drawable.bg_rounded_br1)

        // Clearing the row first leaves the new ticker as its only child, even when onCreateView
        // runs again for a recreated view.
        binding.tickerRow.removeAllViews()
        binding.tickerRow.addView(tickerView)
        // The string resources hold HTML markup, which Html.fromHtml turns into styled Spanned
        // text.
        binding.secondInfoText.text = Html.fromHtml(getString(R.string.occ_free_money_info_6))
        binding.firstInfoText.text = Html.fromHtml(getString(R.string.occ_free_money_info_5))

        binding.registerButton.setOnClickListener(FragmentClickListener(this, 9))
        binding.loginButton.setOnClickListener(ActionClickListener(this, 7))

        // Visibility follows the animation: VISIBLE at start and GONE at end. Cancel and repeat do
        // nothing here.
        binding.animationView.addAnimatorListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        binding.animationView.visibility = GONE
                        AppLogger.logError("anim end")
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {
                        binding.animationView.visibility = VISIBLE
                        AppLogger.logError("anim start")
                    }
                })

        var text = getString(R.string.occ_free_money_info_3)
        val ss = SpannableString(text)
        val termsGreen = "Tap here"
        // indexOf finds the first occurrence of the phrase. For example, in "Tap here to continue"
        // start is 0, so the spans cover 0 to 8.
        val start = ss.toString().indexOf(termsGreen)
        // RelativeSizeSpan(1.1f) draws the phrase 10% larger than the surrounding text; flag 0
        // sets no special span flags.
        ss.setSpan(RelativeSizeSpan(1.1f), start, start + termsGreen.length, 0)
        ss.setSpan(ForegroundColorSpan(resources.getColor(R.color.br_2_statefull, null)), start,
                start + termsGreen.length, 0)
        val occFreeMoneyListener = OccFreeMoneyListener(this)
        val clickable = CallbackClickableSpan(occFreeMoneyListener, false)
        // Searches the same string for the same phrase, so startLogin equals start.
        val startLogin = ss.toString().indexOf(termsGreen)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the phrase outside the
        // clickable range.
        ss.setSpan(clickable, startLogin, startLogin + termsGreen.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.showAnimText.isClickable = true
        // Without LinkMovementMethod, touches on the TextView are not dispatched to the
        // ClickableSpan, so the phrase would not respond.
        binding.showAnimText.movementMethod = LinkMovementMethod.getInstance()
        binding.showAnimText.text = ss

        return binding.root
    }

    /**
     * Returns the constructor flag, which defaults to true.
     */
    override fun withNavigation(): Boolean {
        return navigationEnabled
    }

    override fun onResume() {
        super.onResume()
        // The cast assumes FennotorHomeActivity as host; the action bar is only shown while the
        // lock screen is not visible.
        if (!(requireActivity() as FennotorHomeActivity).isLockScreenVisible) {
            (requireActivity() as FennotorHomeActivity).supportActionBar?.show()
        }
        Analytics.getInstance().log("OccFreeMoneyFragment Resume")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        Analytics.getInstance().log("OccFreeMoneyFragment onPause" )

    }

    companion object {
        /** The value the click listeners read before they run. */
        const val NO_VALUE = 0
    }
}
