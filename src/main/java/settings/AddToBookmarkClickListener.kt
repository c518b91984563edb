package settings

import android.graphics.Bitmap
import androidx.preference.Preference
import app.settings.args.saveBookmark
import com.fennotor.ui.settings.SettingsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The "bookmark this page" row: saves the page the settings were opened from; an empty url saves nothing. */
class AddToBookmarkClickListener(
    private val url: String,
    private val fragment: SettingsFragment,
    private val title: String,
    private val icon: Bitmap?
) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        if (url.isNotEmpty()) {
            CoroutineScope(Dispatchers.Main).launch { saveBookmark(fragment, title, url, icon) }
        }
        return true
    }
}
