package app.mapper

import app.db.entity.Progress
import app.model.TabData

/** A tab as the DbTabData row stores it. */
fun TabData.toProgress(): Progress =
    Progress(id, title, isPrivate, urlToOpen, originalUrl, favIconFileName, wvState, lastUpdateTime)

/** The tab that a DbTabData row holds. */
fun Progress.toTabData(): TabData =
    TabData(id, title, isPrivate, urlToOpen, originalUrlToOpen, favIconFileName, wvState, lastUpdateTime)
