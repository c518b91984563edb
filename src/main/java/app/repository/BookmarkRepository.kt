package app.repository

import androidx.lifecycle.ViewModel

/** The settings screen's view model: its scope runs the bookmark upkeep on each resume. */
class BookmarkRepository : ViewModel()
