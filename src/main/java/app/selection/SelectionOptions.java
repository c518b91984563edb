package app.selection;

import app.model.Suggestion;

/**
 * Callbacks of the search-suggestion rows under the address bar.
 */
public final class SelectionOptions {
    private SelectionOptions() {
    }

    /**
     * Told which suggestion row the user picked.
     */
    public interface SelectionState {
        void onSuggestionSelected(Suggestion suggestion);
    }
}
