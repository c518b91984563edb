/*
 * Builds a claim-form screen from AbstractFormBinding. Before the first binding pass it copies the
 * current WelvirelManager state into the view model. It then shows exactly one of three row
 * containers, chosen by the current country, and wires the buttons to listener objects that
 * receive this fragment. The view model's state is observed for as long as the view lives. On
 * resume it shows the host activity's action bar unless the lock screen is visible, and it logs
 * resume and pause to Analytics.
 */
package com.fennotor.ui.settings.welvirel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import app.databinding.AbstractFormBinding
import app.syrador.OccClaimFormViewModel
import app.syrador.OccClaimFormViewModelFactory
import app.pridenex.OccClaimFormClickListener
import app.pridenex.WelvirelManager
import app.pridenex.CountryCode
import app.ui.listeners.ActionClickListener
import base.BaseFragment
import weltenex.ObserverDispatcher

import com.fennotor.R
import com.fennotor.ui.FennotorHomeActivity

import analytics.Analytics

class OccClaimFormFragment(private val navigationEnabled: Boolean = true) : BaseFragment() {
    /**
     * Built on first access, here in onCreateView, through ViewModelProvider scoped to this
     * fragment, so later calls return the same instance.
     */
    val viewModel: OccClaimFormViewModel by lazy {
        ViewModelProvider(this, OccClaimFormViewModelFactory(0))
                .get(OccClaimFormViewModel::class.java)
    }
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AbstractFormBinding
    /**
     * Starts true and is reset to false on every onCreateView.
     */
    var enableActionBar = true
    @JvmField
    val viewCache = LinkedHashMap<Int, View>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        enableActionBar = false
        binding = AbstractFormBinding.inflate(inflater)
        // Lets LiveData used in the layout's binding expressions update only while the view
        // lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        // Throws if WelvirelManager.stateLiveData has no value yet. Set before
        // binding.viewModel so the first executePendingBindings already sees it.
        viewModel.endEvent = WelvirelManager.stateLiveData.value!!
        binding.executePendingBindings()
        // All three rows are hidden first, so after the when below exactly one is visible.
        binding.firstRowContainer.visibility = GONE
        binding.secondRowContainer.visibility = GONE
        binding.thirdRowContainer.visibility = GONE
        // Only the row matching the current country is shown
        when {
            // For example, UK shows the third row, TR the first, and any other country the second.
            WelvirelManager.getCurrentCountry() == CountryCode.UK -> binding.thirdRowContainer.visibility = VISIBLE
            WelvirelManager.getCurrentCountry() == CountryCode.TR -> binding.firstRowContainer.visibility = VISIBLE
            else  -> binding.secondRowContainer.visibility = VISIBLE
        }

        // The back and invite buttons share OccClaimFormClickListener and differ only in the
        // integer passed with the fragment.
        binding.backButton.setOnClickListener(OccClaimFormClickListener(this, 0))
        binding.claimButton.setOnClickListener(ActionClickListener(this, 6))
        binding.inviteButton.setOnClickListener(OccClaimFormClickListener(this, 1))
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and is
        // not added twice when the view is recreated.
        viewModel.state.observe(viewLifecycleOwner, ObserverDispatcher(this, 5))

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
        // The cast throws ClassCastException if the host is not FennotorHomeActivity, and
        // supportActionBar may be null, hence the safe call.
        if (!(requireActivity() as FennotorHomeActivity).isLockScreenVisible){
                (requireActivity() as FennotorHomeActivity).supportActionBar?.show()
        }
        Analytics.getInstance().log("OccClaimFormFragment Resume")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        Analytics.getInstance().log("OccClaimFormFragment onPause" )

    }

    companion object {
        /** The value the click listeners read before they run. */
        const val NO_VALUE = 0
    }
}
