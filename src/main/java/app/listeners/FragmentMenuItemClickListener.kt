package app.listeners

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.pridenex.CountryCode
import com.fennotor.R
import com.fennotor.ui.settings.welvirel.OccLoginDialogFragment

/**
 * Item clicks of the login dialog's country menu (mode 3 of OccClickListener): stores the picked
 * country in the view model, shows its dialing code and flag icon, and sets the number placeholder
 * (only UK and TR have one).
 */
class FragmentMenuItemClickListener(private val dialog: OccLoginDialogFragment, private val mode: Int) :
    PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val binding = dialog.binding
        // The text color is reset first, so it also applies to items not listed below.
        binding.errorText.setTextColor(-16777216)
        val country = countries[menuItem.itemId]
        if (country != null) {
            dialog.getViewModel().selectedCountry.value = country
            binding.errorText.text = country.dialCode()
            binding.passwordLayout.placeholderText = placeholders[country] ?: ""
        }
        // The chosen item's icon is shown for any clicked item.
        binding.statusIcon.setImageDrawable(menuItem.icon)
        return true
    }

    private companion object {
        val countries = mapOf(
            R.id.countryAU to CountryCode.AU, R.id.countryCA to CountryCode.CA,
            R.id.countryUS to CountryCode.US, R.id.countryUK to CountryCode.UK,
            R.id.countryIN to CountryCode.IN, R.id.countryFR to CountryCode.FR,
            R.id.countryDE to CountryCode.DE, R.id.countryKR to CountryCode.KR,
            R.id.countryJP to CountryCode.JP, R.id.countryMA to CountryCode.MA,
            R.id.countryEG to CountryCode.EG, R.id.countryDZ to CountryCode.DZ,
            R.id.countryNG to CountryCode.NG, R.id.countryTR to CountryCode.TR,
            R.id.countryRO to CountryCode.RO
        )
        val placeholders = mapOf(CountryCode.UK to "7xxxxxxxxx", CountryCode.TR to "5xxxxxxxxx")
    }
}
