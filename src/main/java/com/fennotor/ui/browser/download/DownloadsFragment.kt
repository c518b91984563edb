/*
 * Shows the downloads list in a RecyclerView fed by a DownloadsViewModel and lets the user open or
 * remove each entry. onCreateView inflates the binding, builds the action listener, adapter and
 * divider, then subscribes the adapter to the view model's downloads LiveData, replacing the whole
 * list on each change. A tap hands the file to another app through a FileProvider content URI in a
 * VIEW intent. The more button opens a modal popup whose one entry goes to PopupItemClickListener.
 * onResume hides the host's action bar unless its lock screen is showing.
 */
package com.fennotor.ui.browser.download

import ui.download.DownloadAdapter
import analytics.Analytics
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import com.fennotor.R
import com.fennotor.ui.FennotorHomeActivity
import com.google.gson.internal.y_2
import databinding.FragmentDownloadListBinding
import downloads.DownloadsViewModel
import downloads.ViewModelFactory
import ui.browser.listeners.FragmentClickListener
import listeners.PopupItem
import listeners.PopupItemClickListener
import app.logging.AppLogger
import app.model.Download
import utils.DimensionUtils
import java.io.File
import java.net.URI

/**
 * retainState defaults to true and is kept only to be returned from isRetainingState.
 */
class DownloadsFragment(retainState: Boolean = true) : BaseFragment() {
    private val retainState: Boolean = retainState

    private lateinit var binding: FragmentDownloadListBinding


    /**
     * Lazy, so the first read in onCreateView creates it; scoped to the fragment rather than its
     * view, it outlives view recreation.
     */
    private val viewModel: DownloadsViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(0)).get(DownloadsViewModel::class.java)
    }

    override fun isRetainingState(): Boolean {
        return retainState
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDownloadListBinding.inflate(inflater)
        // Lets LiveData used by data binding in the layout update only while the view lifecycle is
        // active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val onDownloadActionListener = object :
            DownloadAdapter.OnDownloadActionListener {
            override fun onItemClick(view: View, download: Download) {
                Analytics.getInstance().logEvent("On Downloaded Item Clicked")

                // download.uri must be an absolute file: URI; URI.create throws on malformed text
                // and File(URI) throws IllegalArgumentException for any other scheme.
                val file = File(URI.create(download.uri))
                AppLogger.logError("size: ${file.length()} - path: ${file.path}")
                val context = requireContext()

                // Expose the file through the app's FileProvider so another app can open it
                val contentUri: Uri = FileProvider.getUriForFile(context, "com.fennotor.provider", file)
                val intent = Intent()
                AppLogger.logError(context.contentResolver?.getType(contentUri))
                // The MIME type comes from the provider, which infers it from the file extension.
                intent.setDataAndType(contentUri, context.contentResolver?.getType(contentUri))
                intent.setAction(Intent.ACTION_VIEW)
                // NEW_TASK is needed when starting from a non-activity context, and the read grant
                // lets the receiving app open the content URI.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                // Only ActivityNotFoundException sets this flag, so the message below is shown
                // just when no app handles the intent; other exceptions from startActivity
                // propagate.
                var start_failed = false
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    AppLogger.logError("No suitable activity found to satisfy intent $intent")
                    start_failed = true
                }

                if (start_failed) {
                    y_2.j(this@DownloadsFragment, "We couldn't find an app to open this file!")
                }
                AppLogger.logError(download)
            }


            override fun onMoreClick(view: View, download: Download) {
                Analytics.getInstance().logEvent("On Downloaded item options menu Clicked")

                val listPopupWindow = ListPopupWindow(requireActivity())
                listPopupWindow.anchorView = view

                val optionList = arrayListOf(
                    PopupItem(
                        recyclerView.context.getString(R.string.delete_from_list),
                    )
                )

                listPopupWindow.setAdapter(
                    ArrayAdapter(
                        requireActivity(),
                        android.R.layout.simple_list_item_1,
                        optionList
                    )
                )
                // Width is 41% of the screen width in pixels, passed through
                // DimensionUtils.toPixels; a 1080 px wide screen gives toPixels(442.8).
                listPopupWindow.width = DimensionUtils.toPixels(
                    recyclerView.resources.displayMetrics.widthPixels * 0.41
                )
                // Shifts the popup left by 72% of its width, so a width of 400 gives an offset of
                // -288 and the popup sits mostly left of the anchor.
                listPopupWindow.horizontalOffset = (listPopupWindow.width * -0.72).toInt()
                // Makes the popup modal before show(), so it keeps focus until dismissed.
                listPopupWindow.t()

                // The listener gets the same optionList the adapter shows, so a clicked position
                // maps to the matching PopupItem.
                listPopupWindow.setOnItemClickListener(
                    PopupItemClickListener(
                        listPopupWindow,
                        optionList,
                        this@DownloadsFragment,
                        download
                    )
                )
                listPopupWindow.show()
            }

        }
        val adapter = DownloadAdapter(onDownloadActionListener)
        val layoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), layoutManager.orientation)
        )
        recyclerView.adapter = adapter
        // The list follows the download table.
        viewModel.downloads.observe(viewLifecycleOwner) { downloads ->
            adapter.downloads = downloads
            // Rebinds every row on each emission, since the adapter gets the new list with no
            // diff.
            adapter.notifyDataSetChanged()
        }

        binding.actionButton.setOnClickListener(FragmentClickListener(this, 0))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The host must be a FennotorHomeActivity or the cast throws; the action bar is hidden
        // only while the lock screen is not showing.
        if (!(requireActivity() as FennotorHomeActivity).isLockScreenVisible) {
            (requireActivity() as FennotorHomeActivity).supportActionBar?.hide()
        }
        Analytics.getInstance().logEvent("Downloads Resume")
    }

    override fun onPause() {
        super.onPause()
        Analytics.getInstance().logEvent("Downloads onPause")
    }
}

/** ListPopupWindow.t() is setModal(true) under its shrunk name. */
private fun ListPopupWindow.t() {
    isModal = true
}
