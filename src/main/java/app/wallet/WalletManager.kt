package app.wallet

import app.model.NftThemeOwlFeatures
import app.settings.AppSettings

/** The features the applied theme unlocks (AppSettings.walletState), as the settings handlers read them. */
object WalletManager {
    val walletState: NftThemeOwlFeatures? get() = AppSettings.walletState
}
