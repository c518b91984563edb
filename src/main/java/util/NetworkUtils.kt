/*
 * Asks the app context's connectivity service whether the active network offers internet. No
 * active network, or no capabilities for it, gives false.
 */
package util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.fennotor.core.FennotorApp

/** The device's current connectivity, the value that AppSettings.devModeLiveData carries. */
object NetworkUtils {
    @JvmStatic
    fun isDevMode(): Boolean {
        val manager = FennotorApp.appContext!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
