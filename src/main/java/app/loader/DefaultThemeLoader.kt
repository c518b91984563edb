package app.loader

import app.db.entity.DefaultTheme
import app.mapper.ThemeMapper
import app.model.NftThemeOwl

/** The stored default theme, as the theme screens hold it. */
fun loadDefaultTheme(session: DefaultTheme): NftThemeOwl = ThemeMapper.fromEntity(session)
