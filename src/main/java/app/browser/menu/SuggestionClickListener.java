/*
 * Turns a tapped suggestion into browser input by passing its phrase to the fragment's view model,
 * tagged with the SEARCH_SUGGESTION input source.
 */
package app.browser.menu;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.ui.browser.FennotorFragment;

import app.selection.SelectionOptions;

import browser.viewmodel.BrowserViewModel;

import java.util.Objects;

import app.model.Suggestion;

public final class SuggestionClickListener implements SelectionOptions.SelectionState {

    public final FennotorFragment fragment;

    public SuggestionClickListener(FennotorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuggestionSelected(Suggestion suggestion) {
        Intrinsics.checkNotNullParameter(suggestion, "suggestion");
        FennotorFragment fragment = this.fragment;
        int i = FennotorFragment.DEFAULT_POSITION;
        BrowserViewModel browserViewModel = fragment.getViewModel();
        Objects.requireNonNull(browserViewModel);
        // Only the phrase is passed on; no other field of the suggestion is used here.
        browserViewModel.resolveUserInput(suggestion.phrase, BrowserInput.SearchInputSource.SEARCH_SUGGESTION);
    }
}
