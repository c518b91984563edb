package adapter

/** The suggestion list's adapter under the name the browser screen uses. */
typealias SuggestionAdapter = suggestions.SuggestionsListAdapter
