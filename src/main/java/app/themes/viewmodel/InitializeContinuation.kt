/*
 * Sets the view model's current theme from the stored profile, loads the stored session's default
 * theme, then fetches themes.
 */
package app.themes.viewmodel

import app.loader.loadDefaultTheme
import app.mapper.toRecord

suspend fun initializeThemes(mainViewModel: ThemesViewModel) {
    val profile = mainViewModel.db.dao.getProfile()
    mainViewModel.currentThemeData = profile!!.toRecord()
    
    val openingSession = mainViewModel.db.dao.getSession()
    loadDefaultTheme(openingSession!!)
    
    mainViewModel.fetchThemes()
}
