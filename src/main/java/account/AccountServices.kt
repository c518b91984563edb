package account

import app.pridenex.WelvirelManager

/** The rewards account as the browser screen reads it: WelvirelManager under its other name. */
object AccountServices {
    val welvirel get() = WelvirelManager.welvirelLiveData
    val isLoggedIn: Boolean get() = WelvirelManager.isLoggedIn
    fun getLocalWelvirel() = WelvirelManager.getLocalWelvirel()
    fun getLocalUser(refresh: Boolean) = WelvirelManager.getLocalUser(refresh)
}
