/*
 * Shows the search-settings preference screen from an XML resource and attaches a click listener
 * to each preference whose key is in SearchEnginePrefs.keys. A click selects that preference's key
 * and navigates back. onResume sets the navigation label and action bar title, and locks the
 * screen to sensor portrait.
 */
package com.fennotor.ui.settings.searchengines

import analytics.Analytics
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.fennotor.R
import androidx.navigation.fragment.findNavController
import prefs.SearchEnginePrefs

@Keep
class SearchSettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        Analytics.getInstance().log("onCreatePreferences onCreate")
        setPreferencesFromResource(R.xml.search_settings_preferences, rootKey)
        val searchEnginePrefs = SearchEnginePrefs
        // Keys in SearchEnginePrefs.keys that have no matching preference in the XML are skipped
        // without error, so the XML keys must match the prefs keys for a row to be selectable.
        for (key in searchEnginePrefs.keys) {
            val preference = findPreference<Preference>(key)
            if (preference != null) {
                // The handler returns true, which marks the click as consumed so the preference
                // does no default handling of its own.
                preference.onPreferenceClickListener = Preference.OnPreferenceClickListener { handlePreferenceClick(this, it) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.getInstance().log("Search Settings Resume")
        // currentDestination is null when the graph has no current destination, and in that case
        // the label is left unchanged.
        findNavController().currentDestination.let {
            if ( it != null) {
                it.label = getString(R.string.search_settings)
            }
        }
        // The host must be an AppCompatActivity; the unchecked cast throws a ClassCastException
        // otherwise.
        val appCompatActivity = activity as AppCompatActivity
        val supportActionBar = appCompatActivity.supportActionBar
        if (supportActionBar != null) {
            supportActionBar.title = getString(R.string.search_settings)
        }

        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
    }

    override fun onPause() {
        super.onPause()
        Analytics.getInstance().log("Search Settings onPause")
    }

    companion object {
        @JvmStatic
        fun handlePreferenceClick(
            searchSettingsFragment: SearchSettingsFragment,
            preference: Preference
        ): Boolean {
            // The key is selected before navigateUp, so the choice is stored by the time the
            // screen is popped.
            SearchEnginePrefs.select(preference.key)
            searchSettingsFragment.findNavController().navigateUp()
            return true
        }
    }
}
