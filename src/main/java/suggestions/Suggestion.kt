package suggestions

/** One search suggestion, under the package of its list adapter. */
typealias Suggestion = app.model.Suggestion
