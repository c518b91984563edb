/*
 * Builds a free-money screen from LottieActionBinding. It shows a TickerView, two HTML info texts,
 * a close button and a clickable "Tap here" span that calls OccFreeMoneyRegisteredListener. It
 * also adds an options menu with a delete-account action. Both the view model's state and
 * WelvirelManager.userLiveData are observed, each bound to the view lifecycle. Choosing the delete
 * item opens a confirmation dialog whose buttons go to DialogClickListener. Resume shows the
 * action bar unless the lock screen is visible, and resume and pause are logged.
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
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import app.databinding.LottieActionBinding
import app.logging.AppLogger
import app.syrador.OccFreeMoneyViewModel
import app.tabs.TabsObserver
import app.ticker.TickerView
import app.view.CallbackClickableSpan
import app.bookmarks.DialogClickListener
import app.pridenex.OccFreeMoneyRegisteredListener
import app.pridenex.WelvirelManager
import app.ui.listeners.ActionClickListener
import base.BaseFragment
import downloads.ViewModelFactory
import weltenex.ObserverDispatcher

import com.fennotor.R
import com.fennotor.ui.FennotorHomeActivity

import analytics.Analytics

import dialogs.DialogHelper

class OccFreeMoneyRegisteredFragment(private val navigationEnabled: Boolean = true) : BaseFragment() {
    // The delete-account confirmation reads the view model through this Lazy.
    @JvmField
    val viewModel: Lazy<OccFreeMoneyViewModel> = lazy {
        // Runs on the first .value read, here in onCreateView when the state observer is attached,
        // and yields the same fragment-scoped instance afterwards.
        ViewModelProvider(this, ViewModelFactory(3))
                .get(OccFreeMoneyViewModel::class.java)
    }
    /**
     * Assigned in onCreateView; the animator listener also reads it when the animation ends.
     */
    lateinit var binding: LottieActionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        binding = LottieActionBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        // Without this call onCreateOptionsMenu is never invoked, and the delete-account item
        // would not appear.
        setHasOptionsMenu(true)
        // The ticker gets welvirelLiveData and the view lifecycle only when a local
        // welvirel exists; otherwise it is built with null and no owner.
        val tickerView: View = if (WelvirelManager.getLocalWelvirel() != null) TickerView(requireActivity(), WelvirelManager.welvirelLiveData.value, 26f, 34f, viewLifecycleOwner, true)
        else TickerView(requireActivity(), null, 26f, 34f)
        tickerView.setBackgroundResource(R.drawable.bg_rounded_br1)

        // Clearing the container leaves the new ticker as its only child on each view creation.
        binding.container.removeAllViews()
        binding.container.addView(tickerView)
        binding.footerText.text = Html.fromHtml(getString(R.string.occ_free_money_info_6))
        binding.actionText.text = Html.fromHtml(getString(R.string.occ_free_money_info_5))
        binding.closeButton.setOnClickListener(ActionClickListener(this, 8))
        // The view model's state goes to TabsObserver and is removed together with the view
        // lifecycle.
        viewModel.value.state.observe(viewLifecycleOwner, TabsObserver(this, 4))
        // userLiveData lives in WelvirelManager beyond this fragment, so binding the observer to
        // viewLifecycleOwner drops it when the view is destroyed instead of holding on to this
        // fragment.
        WelvirelManager.userLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 6))
        binding.animationView.addAnimatorListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        binding.animationView.visibility = GONE
                        AppLogger.logError("anim end")
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    // Unlike the free-money screen, the start callback only logs; this listener
                    // changes visibility only at the end, setting it to GONE.
                    override fun onAnimationStart(animation: Animator) {
                        AppLogger.logError("anim start")
                    }
                })

        var text = getString(R.string.occ_free_money_info_3)
        val ss = SpannableString(text)
        val termsGreen = "Tap here"
        // The first "Tap here" in the string sets the range. For example, "Please Tap here" gives
        // start 7 and end 15.
        val start = ss.toString().indexOf(termsGreen)
        ss.setSpan(RelativeSizeSpan(1.1f), start, start + termsGreen.length, 0)
        // Uses the br_2 colour, whereas the free-money screen uses br_2_statefull.
        ss.setSpan(ForegroundColorSpan(resources.getColor(R.color.br_2, null)), start,
                start + termsGreen.length, 0)
        val occFreeMoneyRegisteredListener = OccFreeMoneyRegisteredListener(this)
        val clickable = CallbackClickableSpan(occFreeMoneyRegisteredListener, false)
        // Same search as above, so startLogin equals start and all three spans share one range.
        val startLogin = ss.toString().indexOf(termsGreen)
        ss.setSpan(clickable, startLogin, startLogin + termsGreen.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.subtitleText.isClickable = true
        // LinkMovementMethod routes touches to the ClickableSpan; without it the phrase would not
        // be clickable.
        binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()
        binding.subtitleText.text = ss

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
        if (!(requireActivity() as FennotorHomeActivity).isLockScreenVisible) {
            (requireActivity() as FennotorHomeActivity).supportActionBar?.show()
        }
        Analytics.getInstance().log("OccFreeMoneyRegisteredFragment Resume")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Called only because setHasOptionsMenu(true) was set in onCreateView.
        inflater.inflate(R.menu.free_money_menu, menu)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the delete item; any other item goes to the superclass.
        return when (item.itemId) {
            R.id.action_delete_account -> {
                Analytics.getInstance().log("FreeMoney - On appbar action_delete_account")
                // Passes the title, message and delete label from string resources, then
                // DialogClickListener and the cancel label.
                DialogHelper.showDialog(
                        requireActivity(),
                        getString(R.string.occ_delete_account_title),
                        getString(R.string.occ_delete_account_message),
                        getString(R.string.delete),
                        DialogClickListener(this, 3), getString(R.string.cancel)
                )
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
    override fun onPause() {
        super.onPause()
        Analytics.getInstance().log("OccFreeMoneyRegisteredFragment onPause" )

    }

    companion object {
        /** The value the click listeners read before they run. */
        const val NO_VALUE = 0
    }
}
