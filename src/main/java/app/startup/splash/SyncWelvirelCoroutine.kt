package app.startup.splash

import app.pridenex.WelvirelManager

/**
 * Any exception from getWelvirel propagates to the caller; nothing here catches it.
 */
internal suspend fun syncWelvirelCoroutine() {
    // Sync welvirel data
    WelvirelManager.getWelvirel()
}
