/*
 * Shows a list of winners in a RecyclerView, fed from a local database query rather than from the
 * network call it also makes. Each time the view is created, it requests getOwlWinners through
 * ApiClient with a shared callback. It then points the view model's owlWinners at the database
 * rows, mapped to OwlWinnersItem. Navigation visibility comes from the constructor flag, and on
 * resume the action bar is shown unless the host's lock screen is up.
 */
package com.fennotor.ui.settings.welvirel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.Analytics
import app.settings.TaskResultCallback
import com.fennotor.R
import com.fennotor.repository.db.FennotorDatabase
import com.fennotor.ui.FennotorHomeActivity
import app.databinding.ListBindingBase
import app.api.ApiClient
import base.BaseFragment
import app.logging.AppLogger
import app.syrador.ListModel
import app.model.OwlWinnersItem
import syrador.OccViewModelFactory
import winners.WinnersAdapter

/**
 * Returned by shouldShowNavigation. Because the only parameter has a default, Kotlin also
 * generates a no-argument constructor, and a fragment created through it gets true.
 */
class OccOwlWinnersFragment(val showNavigation: Boolean = true) :
    BaseFragment() {

    private lateinit var binding: ListBindingBase
    private val viewModel: ListModel by lazy {
        ViewModelProvider(this, OccViewModelFactory(1)).get(
            ListModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_occ_owl_winners,
            null,
            false
        )

        // Lets the layout's LiveData bindings update while the view lifecycle is active.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setListState(viewModel)

        binding.recyclerView.apply {
            adapter = WinnersAdapter()
            layoutManager = LinearLayoutManager(requireContext())
        }

        Analytics.getInstance().log("getOwlWinners - begin")
        // A call that throws is logged and the view is still built, and the list still shows
        // whatever the database holds.
        try {
            Analytics.getInstance().log("getOwlWinners - called")
            ApiClient.callFunction("getOwlWinners", null, TaskResultCallback.owlWinnersCallback)
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
        // The stored rows become the list's items. The cast works because the map returns a
        // MediatorLiveData.
        viewModel.owlWinners =
            FennotorDatabase.provider.getDatabase().dao.observeShelves()
        .map { winners -> winners.map { OwlWinnersItem(it.username, it.timestamp, it.score, it.userCountryCode, it.level) } } as MutableLiveData

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as FennotorHomeActivity).let {
            // The cast requires the host to be FennotorHomeActivity; the action bar is shown only
            // when the lock screen is not visible.
            if (!it.isLockScreenVisible) {
                (requireActivity() as FennotorHomeActivity).supportActionBar?.show()
            }
        }

        Analytics.getInstance().log("OccOwlWinnersFragment Resume")
    }

    override fun shouldShowNavigation(): Boolean {
        return showNavigation
    }

    override fun onPause() {
        super.onPause()
        Analytics.getInstance().log("OccOwlWinnersFragment onPause")
    }
}
