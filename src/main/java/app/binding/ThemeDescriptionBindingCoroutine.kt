/*
 * Fills a theme's description view and appends the in-app price only if the theme has a price, is
 * not owned, and golden owl is unavailable.
 */
package app.binding

import android.annotation.SuppressLint
import android.widget.TextView
import app.model.NftThemeOwl
import app.theme.nft.NftThemeFeaturesManager

@SuppressLint("SetTextI18n")
suspend fun bindThemeDescription(
    themeSource: NftThemeOwl,
    descriptionView: TextView
) {
    val baseDescription = themeSource.description
    // For example, description "Dusk" with price "$1.99" on an unowned theme shows "Dusk - $1.99".
    val priceText = if (themeSource.iapPrice != null && !themeSource.isOwned) {
        if (NftThemeFeaturesManager.isGoldenOwlAvailable()) {
            ""
        } else {
            " - ${themeSource.iapPrice}"
        }
    } else {
        ""
    }
    descriptionView.text = "$baseDescription$priceText"
    // Leaves the text inert, with no click handling and no link movement.
    descriptionView.isClickable = false
    descriptionView.movementMethod = null
}
