/*
 * Shows the open browser tabs in a grid and lets the user close a tab by the close callback or a
 * swipe, or select one and go to the browser screen. onCreateView binds the TabsViewModel, sets up
 * a GridLayoutManager whose span count comes from resources, an adapter fed by submitList from the
 * tabs LiveData, and an ItemTouchHelper for swipes. Selecting a tab stores its id in default
 * shared preferences before navigating. A VIEW intent with data is handed to the view model as a
 * deeplink and then cleared. The binding is nullable and exists only between onCreateView and
 * onDestroyView.
 */
package com.fennotor.ui.browser.tabs

import analytics.Analytics
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.ActionClickListener
import base.BaseFragment
import callbacks.NavigationObserver
import com.fennotor.R
import com.fennotor.core.FennotorApp
import app.tabs2.TabListAdapter as TabsAdapter
import databinding.FragmentTabsBinding
import downloads.ViewModelFactory
import weltenex.ObserverDispatcher
import kotlinx.coroutines.launch
import ui.browser.listeners.FragmentClickListener
import app.logging.AppLogger
import app.model.TabData
import androidx.navigation.fragment.findNavController
import app.tabs3.TabsViewModel

/**
 * retainState defaults to false here, unlike the downloads screen, and is only returned from
 * isRetainingState.
 */
class TabsFragment(retainState: Boolean = false) : BaseFragment() {
    private val retainState: Boolean = retainState

    /**
     * Navigation throws IllegalArgumentException if the current destination has no such action;
     * that and any other failure is logged and swallowed.
     */
    fun navigateToLastTab() {
        try {
            Analytics.getInstance().logEvent("On Navigate to Last Selected Tab")
            findNavController().navigate(
                R.id.action_tabsFragment_to_fennotorFragment, Bundle()
            )
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
    }

    override fun isRetainingState(): Boolean {
        return retainState
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Needs a live view; the cast relies on the GridLayoutManager set in onCreateView.
        val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
        // Re-reading the integer lets a rotation pick up a resource-qualified span count without
        // rebuilding the view.
        layoutManager.spanCount = resources.getInteger(R.integer.tabs_span_count)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reset on every view build; as a @JvmField in the companion it is a static field other
        // code can read.
        tabsCreated = false
        Analytics.getInstance().logEvent("On TabsFragment Created")
        // Must be set before anything reads binding, whose getter throws while _binding is null.
        _binding = FragmentTabsBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = getTabsViewModel()

        val recyclerView = binding.recyclerView

        val gridLayoutManager = GridLayoutManager(
            requireContext(),
            recyclerView.resources.getInteger(R.integer.tabs_span_count)
        )
        recyclerView.layoutManager = gridLayoutManager
        val action = object : TabsAdapter.TabActionListener {
            override fun onTabClicked(
                viewHolder: TabsAdapter.TabViewHolder, tabData: TabData
            ) {
                Analytics.getInstance().logEvent("On Close Tab Clicked")

                // f() gives the holder's position in its adapter, or RecyclerView.NO_POSITION (-1)
                // once unbound; the row leaves the adapter first, then the view model closes the
                // tab.
                viewHolder.f().let { position ->
                    (viewHolder.bindingAdapter as TabsAdapter).removeTab(
                        position
                    )
                    getTabsViewModel().closeTab(tabData)
                }

            }

            // This callback selects the tab: it stores the id, then leaves for the browser screen.
            override fun onTabClosed(tabData: TabData) {
                Analytics.getInstance().logEvent("On Tab Clicked")
                val tabId = tabData.id
                // appContext must be set, or !! throws NullPointerException.
                val context = FennotorApp.appContext!!
                // Remember the chosen tab so the browser screen reopens it
                val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
                editor.putLong("KEY_LAST_OPEN_TAB_ID", tabId)
                // apply() writes to disk asynchronously, but the in-memory preferences hold the id
                // at once for whoever reads them next.
                editor.apply()

                navigateToLastTab()

            }
        }

        val adapter = TabsAdapter(action)
        recyclerView.adapter = adapter

        // onMove returns false, so rows are never reordered; a swipe toward start or end closes
        // the tab the same way as onTabClicked.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            ItemTouchHelper.START or ItemTouchHelper.END
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                AppLogger.logError("OnMove")
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                viewHolder.f().let { position ->
                    (viewHolder.bindingAdapter as TabsAdapter).removeTab(
                        position
                    )
                    AppLogger.logError("onSwiped - position:${position}")

                    // The tab comes from the holder's binding and must be non-null, or !! throws.
                    getTabsViewModel().closeTab(
                        (viewHolder as TabsAdapter.TabViewHolder).binding.tabData!!
                    )
                }
            }
        }).apply { attachToRecyclerView(binding.recyclerView) }

        binding.titleView.setOnClickListener(ActionClickListener(this, 2))
        binding.imageView.setOnClickListener(FragmentClickListener(this, 2))

        // Checked on every view build, so clearing data afterwards is what keeps a recreated view
        // from opening the same link twice.
        if (requireActivity().intent.action == Intent.ACTION_VIEW && requireActivity().intent.data != null
        ) {
            Analytics.getInstance().logEvent("On url received from other app")
            AppLogger.logError(requireActivity().intent.data)

            val tabsViewModel = getTabsViewModel()
            val url = requireActivity().intent.data.toString()
            AppLogger.logError("processDeeplink: $url")
            // Launched in viewModelScope, so the work belongs to the view model and is cancelled
            // only when it is cleared, not with this view.
            tabsViewModel.viewModelScope.launch { tabsViewModel.openDeeplink(url) }

            // Consume the link so it is not handled again
            requireActivity().intent.data = null
            AppLogger.logError(requireActivity().intent.data)
        }

        // A null emission is shown as an empty grid.
        viewModel.tabs.observe(viewLifecycleOwner, { tabDataList ->
            (binding.recyclerView.adapter as TabsAdapter).submitList(tabDataList ?: emptyList())
        })

        viewModel.navigatedToNewTab.observe(viewLifecycleOwner, NavigationObserver(this, 0))
        // An empty list gets a new tab; the first list after start opens the last open tab.
        viewModel.tabs.observe(viewLifecycleOwner, ObserverDispatcher(this, 1))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws until the next onCreateView, and the old view can be
        // collected.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        Analytics.getInstance().logEvent("Tabs onPause")
    }

    override fun onResume() {
        super.onResume()
        Analytics.getInstance().logEvent("Tabs Resume")
    }

    private var _binding: FragmentTabsBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the fragment, so it survives view recreation; getTabsViewModel returns this same
     * instance.
     */
    val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(1)).get(TabsViewModel::class.java)
    }

    fun getTabsViewModel(): TabsViewModel {
        return viewModel
    }

    /** Called once after start, when the saved tabs are known: opens the last open tab. */
    fun onTabsAvailable() = navigateToLastTab()

    companion object {
        /** False while the tabs screen builds its view. */
        @JvmField
        var tabsCreated = false

        @JvmField
        val initialValue = 0
    }
}

/** ViewHolder.f() is getBindingAdapterPosition() under its shrunk name. */
private fun RecyclerView.ViewHolder.f() = bindingAdapterPosition
