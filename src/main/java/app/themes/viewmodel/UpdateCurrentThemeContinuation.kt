/*
 * Logs the chosen theme, writes y_2.b's result for it through updateProfile, then sets it as
 * AppSettings.session; db must already be set.
 */
package app.themes.viewmodel

import analytics.Analytics
import app.model.NftThemeOwl
import app.settings.AppSettings
import com.google.gson.internal.y_2

suspend fun updateCurrentTheme(session: NftThemeOwl, mainViewModel: ThemesViewModel) {
    Analytics.logger.log("on updateCurrentTheme:" + session.name)
    val profile = y_2.b(session)
    mainViewModel.db.dao.updateProfile(profile)
    AppSettings.session = session
}
