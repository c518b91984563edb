package identity

import app.settings.AppSettings

/** Who makes a purchase: the connected wallet, this installation and this device. */
object UserIdentity {
    fun walletAddress(): String? = AppSettings.instance.currentAccountAddress
    fun installationId(): String = AppSettings.instance.getOrCreateInstallationId()
    fun uniqueDeviceId(): String = AppSettings.instance.uniqueDeviceId
}
