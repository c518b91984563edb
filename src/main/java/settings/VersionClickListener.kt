package settings

import androidx.preference.Preference
import app.startup.StartUpStats
import com.fennotor.ui.settings.SettingsFragment
import dialogs.DialogHelper
import kotlin.jvm.internal.Ref

/** The version row on dev builds: from the tenth tap on, it shows the start-up summary. */
class VersionClickListener(
    private val clickCount: Ref.IntRef,
    private val fragment: SettingsFragment,
    private val kind: Int
) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        if (++clickCount.element > 9) {
            DialogHelper.showDialog(fragment.requireActivity(), "Start up summary", StartUpStats.startUpSummary)
        }
        return true
    }
}
