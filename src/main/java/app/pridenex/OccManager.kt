package app.pridenex

/**
 * What the app does once a rewards user has registered: the new user goes online, as a stored
 * user does when the home screen resumes.
 */
object OccManager {
    fun onRegistered() {
        WelvirelManager.setOnline()
    }
}
