/*
 * Handles a choice in a bookmark's popup menu. The popup is closed first, the row position picks
 * an ActionOption from menuItems, and that option's action decides the work. Reorder and delete
 * actions are built inside coroutines on the fragment's view model scope, and edit only shows a
 * coming-soon Snackbar. Copy puts the URL on the clipboard, share starts an ACTION_SEND intent,
 * and open-in-new-tab is handed to the fragment's item listener along with the anchor view. Each
 * branch logs an Analytics event before it acts.
 */
package app.bookmarks

import analytics.Analytics
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow as p0_2
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.model.Bookmark
import app.settings.AppSettings
import com.fennotor.R
import com.fennotor.ui.settings.bookmarks.BookmarksFragment
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import viewmodel.DeleteBookmarkAction
import viewmodel.MoveDownBookmarkAction
import viewmodel.MoveUpBookmarkAction

/**
 * One instance serves one bookmark's popup, and menuItems must list its rows in the same order the
 * popup shows them, because onItemClick maps a clicked position straight to that list.
 */
class BookmarkMenuItemClickListener(
        private val popupWindow: p0_2,
        private val menuItems: List<ActionOption>,
        private val fragment: BookmarksFragment,
        private val bookmark: Bookmark,
        private val itemActions: BookmarksFragment.BookmarkItemListener,
        private val anchorView: View
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        popupWindow.dismiss()
        // The position is used as a direct index, so a popup with more rows than menuItems would
        // throw IndexOutOfBoundsException here.
        val menuAction = menuItems[position].action

        // Actions are compared by reference, and an action that matches no branch does nothing
        // beyond the dismiss above.
        when {
            menuAction === MenuAction.MOVE_UP -> {
                Analytics.getInstance().log("On move up bookmark clicked")
                // The coroutine belongs to the view model's scope, so it is cancelled together
                // with the view model and not with this popup or its fragment view.
                fragment.viewModel.viewModelScope.launch {
                    MoveUpBookmarkAction(bookmark)
                }
            }
            menuAction === MenuAction.MOVE_DOWN -> {
                Analytics.getInstance().log("On move down bookmark clicked")
                fragment.viewModel.viewModelScope.launch {
                    MoveDownBookmarkAction(bookmark)
                }
            }
            menuAction === MenuAction.EDIT_BOOKMARK -> {
                Analytics.getInstance().log("On edit bookmark clicked")
                // The activity's content root is the Snackbar's parent view, and requireActivity
                // throws if the fragment is no longer attached.
                val rootView = fragment.requireActivity().findViewById<View>(android.R.id.content)!!

                Snackbar.make(rootView, R.string.warning_coming_soon, Snackbar.LENGTH_SHORT).n()
            }
            menuAction === MenuAction.DELETE_BOOKMARK -> {
                Analytics.getInstance().log("On delete bookmark clicked")
                fragment.viewModel.viewModelScope.launch {
                    DeleteBookmarkAction(bookmark)
                }
            }
            menuAction === MenuAction.COPY_BOOKMARK -> {
                Analytics.getInstance().log("On copy bookmark clicked")
                val urlToCopy = bookmark.url
                val activity = fragment.requireContext()
                val clipboard = ContextCompat.getSystemService(activity, ClipboardManager::class.java) as ClipboardManager
                // The URL serves as both the clip label and the copied text.
                clipboard.setPrimaryClip(ClipData.newPlainText(urlToCopy, urlToCopy))

                val rootView = fragment.requireActivity().findViewById<View>(android.R.id.content)!!

                Snackbar.make(rootView, fragment.getString(R.string.url_copied_to_clipboard), Snackbar.LENGTH_SHORT).n()
            }
            menuAction === MenuAction.SHARE_BOOKMARK -> {
                Analytics.getInstance().log("On share bookmark clicked")
                val shareIntent = Intent()
                shareIntent.setAction(Intent.ACTION_SEND)
                shareIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        fragment.getString(
                                R.string.share_page_share_text,
                                bookmark.url,
                                AppSettings.accountInfo?.let {
                                    fragment.getString(R.string.use_the_referral_code_s, it.referralCode)
                                } ?: ""
                        )
                )
                shareIntent.setType("text/plain")

                fragment.startActivity(shareIntent)
            }
            menuAction === MenuAction.OPEN_IN_NEW_TAB -> {
                Analytics.getInstance().log("On open new tab clicked")

                itemActions.openInNewTab(anchorView, bookmark)
            }
        }
    }

}
