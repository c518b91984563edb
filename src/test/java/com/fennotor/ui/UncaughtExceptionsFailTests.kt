package com.fennotor.ui

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Gives the test JVM a default uncaught-exception handler, as Android's runtime gives every app,
 * before the app's Crashlytics wraps it (Crashlytics hands each crash on to the default handler,
 * and with none it throws a NullPointerException that hides the crash). An exception that the app's
 * work throws on the main looper then fails the running test with itself.
 */
class UncaughtExceptionsFailTests : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }
    }
}
