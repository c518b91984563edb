package app.bookmarks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar

// The short names the bookmark code calls, each on the member it stands for.

/** The fragment's lazy view model, read for its scope. */
internal val Lazy<*>.viewModelScope get() = (value as ViewModel).viewModelScope

internal fun Snackbar.n() = show()

/** The import's token reader: a quoted value up to its closing quote. */
internal object n_2 {
    fun W(value: String): String = value.substringBefore('"')
}
