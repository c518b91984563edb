package appinfo

import com.fennotor.core.FennotorApp

/** This app's installed version name. */
object AppInfo {
    val versionName: String
        get() = FennotorApp.instance!!.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName ?: "" }
}
