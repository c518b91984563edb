package app.browser.menu

/** Where an input comes from, under the name the suggestion rows use: SearchLogger's sources. */
object BrowserInput {
    object SearchInputSource {
        @JvmField val SEARCH_SUGGESTION = SearchLogger.SearchInputSource.SEARCH_SUGGESTION
    }
}
