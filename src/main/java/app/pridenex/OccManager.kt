package app.pridenex

import com.fennotor.ui.FennotorHomeActivity

/**
 * What the app does once a rewards user has registered or logged in: the user goes online and the
 * home screen listens for the user's winner document, as for a stored user when it resumes.
 */
object OccManager {
    /** The home screen while it is in front (set on resume, cleared on pause). */
    var home: FennotorHomeActivity? = null

    fun onRegistered() {
        WelvirelManager.setOnline()
        home?.listenForWinner()
    }
}
