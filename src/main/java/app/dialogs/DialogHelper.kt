package app.dialogs

/** The settings handlers' name for dialogs.DialogHelper. */
typealias DialogHelper = dialogs.DialogHelper
