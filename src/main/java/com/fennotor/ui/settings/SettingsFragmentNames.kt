/*
 * Extension members that give the settings screen its short names for preference, action bar,
 * snackbar, LiveData, manager, navigation-argument and server-entity members; each one forwards
 * straight to a single member with no logic of its own.
 */
package com.fennotor.ui.settings

import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.LiveData
import androidx.preference.Preference
import androidx.preference.TwoStatePreference
import app.db.entity.DbVpnServer
import app.pridenex.WelvirelManager
import app.settings.args.SettingsFragmentArgs
import com.google.android.material.snackbar.Snackbar

// The short names SettingsFragment calls, each on the library member it stands for.

internal var Preference.z: Preference.OnPreferenceClickListener?
    get() = onPreferenceClickListener
    set(value) { onPreferenceClickListener = value }

internal var Preference.y: Preference.OnPreferenceChangeListener?
    get() = onPreferenceChangeListener
    set(value) { onPreferenceChangeListener = value }

internal var Preference.G: Intent?
    get() = intent
    set(value) { intent = value }

internal fun Preference.N(summary: CharSequence?) = setSummary(summary)

/**
 * Same effect as N: both set the summary.
 */
internal fun Preference.O(summary: CharSequence?) = setSummary(summary)

internal fun Preference.L(title: CharSequence?) = setTitle(title)

/** Once the app is the default browser, the row stays as it is. */
internal fun Preference.M() { isEnabled = false }

/**
 * Unlike M, this can enable the row again as well as disable it.
 */
internal fun Preference.I(enabled: Boolean) { isEnabled = enabled }

internal fun Preference.Q(visible: Boolean) { isVisible = visible }

internal fun TwoStatePreference.U(checked: Boolean) { isChecked = checked }

internal fun ActionBar.t() = show()

internal fun ActionBar.r(title: CharSequence?) = setTitle(title)

/**
 * The cast throws ClassCastException if the snackbar's view is not a ViewGroup.
 */
internal val Snackbar.c: ViewGroup get() = view as ViewGroup

internal fun Snackbar.n() = show()

/**
 * The event argument is ignored; every call simply dismisses.
 */
internal fun Snackbar.b(event: Int) = dismiss()

internal fun <T> LiveData<T>.d(): T? = value

internal val WelvirelManager.userData get() = userLiveData

internal val SettingsFragmentArgs.url: String? get() = webUrl

/**
 * Reads webTitle, not a favicon field; the next property reads webFavIcon.
 */
internal val SettingsFragmentArgs.faviconUrl: String? get() = webTitle

internal val SettingsFragmentArgs.blurredBitmap get() = webFavIcon

internal val DbVpnServer.id get() = serverId

/**
 * host and config return the server's flag and openvpn fields as they stand.
 */
internal val DbVpnServer.host: String get() = flag

internal val DbVpnServer.config: String get() = openvpn
