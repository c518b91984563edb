/*
 * Collects a title and an address on a bookmark form and saves them from the app bar's save
 * action. onCreateView inflates BookmarkEditBinding and turns the options menu on, and
 * onCreateOptionsMenu adds the save item. onOptionsItemSelected reads both fields and checks them.
 * On valid input it launches AddBookmarkTask in the BookmarksViewModel's coroutine scope and
 * navigates up; otherwise it stays on the form. The binding field is shared by these callbacks and
 * must be set by onCreateView before a menu item can be handled.
 */
package com.fennotor.ui.settings.bookmarks;


import android.os.Bundle;
import android.text.Editable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import analytics.Analytics;
import base.BaseFragment;
import bookmarks.AddBookmarkTask;
import app.bookmarks.BookmarksViewModel;

import com.fennotor.R;
import com.google.gson.internal.y_2;

import app.databinding.BookmarkEditBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import androidx.navigation.fragment.NavHostFragment;
import app.dordafen.DordaFenManager;
import kotlin.jvm.internal.Intrinsics;
import app.util3.CommonHelpers;
import downloads.ViewModelFactory;

import java.util.LinkedHashMap;
import java.util.Objects;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

public final class AddBookmarkFragment extends BaseFragment {

    /**
     * Created on the first getValue call, from a ViewModelProvider keyed to this fragment, so the
     * instance lives in this fragment's own store rather than in the list screen's.
     */
    public final Lazy viewModel = LazyKt.lazy(new Function0<BookmarksViewModel>() {
        @Override
        public final BookmarksViewModel invoke() {
            return (BookmarksViewModel) (new ViewModelProvider(AddBookmarkFragment.this, new ViewModelFactory(2))).get(BookmarksViewModel.class);
        }
    });
    /**
     * Set in onCreateView; every read checks it for null and throws through Intrinsics, so a read
     * before the view exists fails at once instead of returning null.
     */
    public BookmarkEditBinding binding;
    public LinkedHashMap viewCache = new LinkedHashMap();
    public final boolean showToolbar;

    @Override
    public final void _$_clearFindViewByIdCache() {
        viewCache.clear();
    }

    /**
     * The framework recreates fragments through this public no-argument constructor; mask 1 marks
     * showToolbar as defaulted, so it becomes true.
     */
    public AddBookmarkFragment() {
        this(false, 1, (DefaultConstructorMarker) null);
    }

    public AddBookmarkFragment(boolean showToolbar) {
        this.showToolbar = showToolbar;
    }

    public AddBookmarkFragment(boolean showToolbar, int mask, DefaultConstructorMarker marker) {
        // Bit 0 of mask selects the default: with mask 1, (1 & 1) != 0 and the passed false is
        // replaced by true; with mask 0 the argument is kept.
        this((mask & 1) != 0 ? true : showToolbar);
    }

    @Override
    public final boolean shouldShowToolbar() {
        return this.showToolbar;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        BookmarkEditBinding inflated = BookmarkEditBinding.inflate(inflater, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater)");
        this.binding = inflated;
        // Ties data-binding observation to the view lifecycle, so bound values stop updating once
        // the view is destroyed.
        inflated.setLifecycleOwner(this.getViewLifecycleOwner());
        // Without this, onCreateOptionsMenu is not called and the save action never appears.
        this.setHasOptionsMenu(true);
        ViewDataBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = currentBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.bookmarks_add_menu, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the save item is handled here; any other item falls to the base class and its
        // answer is returned.
        boolean handled = true;
        if (item.getItemId() == R.id.action_save) {
            y_2.f(this);
            Analytics.getInstance().log("On appbar save clicked");
            BookmarkEditBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // A missing EditText or null text leaves title null, which the check below treats like
            // a blank title.
            EditText titleEditText = currentBinding.titleInputLayout.getEditText();
            String title;
            if (titleEditText != null) {
                Editable titleText = titleEditText.getText();
                if (titleText != null) {
                    title = titleText.toString();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }

            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            EditText urlEditText = currentBinding.urlInputLayout.getEditText();
            String url;
            if (urlEditText != null) {
                Editable urlText = urlEditText.getText();
                if (urlText != null) {
                    url = urlText.toString();
                } else {
                    url = null;
                }
            } else {
                url = null;
            }

            Objects.requireNonNull((BookmarksViewModel) this.viewModel.getValue());
            String trimmedTitle;
            if (title == null) {
                trimmedTitle = null;
            } else {
                trimmedTitle = StringsKt.trim(title).toString();
            }

            // Title must not be blank; the URL must be a web address or a supported domain extension
            boolean isValid = false;
            // Example: title "  News " trims to "News" and passes, while "   " trims to "" and
            // leaves isValid false without the URL being looked at.
            if (trimmedTitle != null && trimmedTitle.length() != 0) {
                String trimmedUrl;
                if (url == null) {
                    trimmedUrl = null;
                } else {
                    trimmedUrl = StringsKt.trim(url).toString();
                }

                // The trimmed copy only decides blankness; the pattern check and the task below
                // get url as typed.
                if (trimmedUrl != null && trimmedUrl.length() != 0) {
                    // Cannot fail here: a non-null trimmedUrl means url was non-null.
                    Intrinsics.checkNotNull(url);
                    if (Patterns.WEB_URL.matcher(url).matches() || DordaFenManager.INSTANCE.isSupportedExtension(url)) {
                        isValid = true;
                    }
                }
            }

            if (isValid) {
                BookmarksViewModel model = (BookmarksViewModel) this.viewModel.getValue();
                // isValid implies trimmedTitle, and so title, was non-null, so neither check can
                // throw.
                Intrinsics.checkNotNull(title);
                Intrinsics.checkNotNull(url);
                Objects.requireNonNull(model);
                // The untrimmed title and url go to AddBookmarkTask; the coroutine runs in the
                // scope returned for the ViewModel, so navigateUp below does not wait for the save
                // to finish.
                BuildersKt.launch(CommonHelpers.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddBookmarkTask(url, title, null, null));
                y_2.i(this, R.string.bookmarked);
                NavHostFragment.findNavController(this).navigateUp();
            } else {
                // Invalid input keeps the form open with its text in place so it can be corrected.
                y_2.i(this, R.string.bookmark_add_input_error_message);
            }
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public final void onPause() {
        super.onPause();
        Analytics.getInstance().log("Add Bookmarks onPause");
    }

    @Override
    public final void onResume() {
        super.onResume();
        Analytics.getInstance().log("Add Bookmarks Resume");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Empties viewCache after the base class has handled the view's destruction.
        _$_clearFindViewByIdCache();
    }
}
