package themehandlers

import app.theme.nft.NftThemeFeaturesManager

/** Every theme is unlocked for the owner of the golden owl. */
object ThemeUnlockChecker {
    suspend fun isUnlocked(): Boolean = NftThemeFeaturesManager.isGoldenOwlAvailable()
}
