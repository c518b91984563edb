package app.startup

/** The start-up summary the version row shows on dev builds; empty until start-up records one. */
object StartUpStats {
    @JvmField
    var startUpSummary: String = ""
}
