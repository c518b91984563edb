/*
 * Suspending helper that saves a bookmark with BookmarksManager, calls y_2.i with the bookmarked
 * string, then pops the settings fragment's back stack.
 */
package app.settings.args

import android.graphics.Bitmap
import app.bookmarks.BookmarksManager
import androidx.navigation.fragment.findNavController
import com.fennotor.R
import com.fennotor.ui.settings.SettingsFragment
import com.google.gson.internal.y_2
import kotlinx.coroutines.delay
import java.util.Objects

// Saves the bookmark, confirms it and leaves the screen after a short pause
suspend fun saveBookmark(settingsFragment: SettingsFragment, title: String, url: String, favicon: Bitmap?) {
    Objects.requireNonNull(settingsFragment.viewModel)
    BookmarksManager.addBookmark(url, title, favicon)
    y_2.i(settingsFragment, R.string.bookmarked)
    // Waits 200 ms before navigating up; because this is a suspend call, it needs a coroutine.
    delay(200L)
    settingsFragment.findNavController().navigateUp()
}
