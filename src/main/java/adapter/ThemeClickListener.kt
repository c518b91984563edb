package adapter

import app.model.NftThemeOwl

/** The themes screen's row actions: preview plays the animation, apply applies or buys the theme. */
interface ThemeClickListener : app.theme.ThemeClickListener {
    fun onAnimateClicked(nftThemeOwl: NftThemeOwl)

    fun onApplyPurchaseClicked(nftThemeOwl: NftThemeOwl)

    override fun onThemePreview(theme: NftThemeOwl) = onAnimateClicked(theme)

    override fun onThemeApply(theme: NftThemeOwl) = onApplyPurchaseClicked(theme)
}
