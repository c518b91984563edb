package adapter

/** The theme list's adapter, as the themes screen names it. */
typealias BrowlserThemesAdapter = app.theme.ThemeAdapter
