/*
 * Binds one suggestion row. The left icon and its padding depend on whether the suggestion's type
 * is NAVIGATION, the right icon shows only when the phrase differs from userInput, and a click on
 * the row hands the current suggestion to the selection state. setAccount sets bit 0x1,
 * setSelectionState sets 0x2, and construction or invalidateAll sets 0x4. executeBindings redraws
 * the icons on 0x1 or 0x4 (mask 0x5) and attaches the click handler only on 0x4; nothing is
 * observed, so onFieldChange always reports no change.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;
import app.model.Suggestion;
import app.selection.SelectionOptions;
import com.fennotor.R;
import com.fennotor.repository.domain.SuggestionType;
import androidx.appcompat.content.res.AppCompatResources;

public final class SuggestionItemBinding extends SuggestionBindingBase implements ClickHandler.ActionHandler {

    /**
     * Only tvSuggestedText is mapped by id, into slot 3; slots 0 to 2 hold the root layout and the
     * two bound images.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    /**
     * Built once, with this binding as its action handler and 1 as its id, and set on rootLayout
     * by the first pass.
     */
    public final ClickHandler clickHandler;

    public SuggestionItemBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0, the images at 1 and 2, and the text at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private SuggestionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.ivLeftImage.setTag(null);
        this.ivRightImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before the first pass is requested, so executeBindings never sets a null
        // listener.
        this.clickHandler = new ClickHandler(this, 1);
        synchronized (this) {
            // 0x4 covers both the icon block (mask 0x5) and the click listener.
            this.dirtyFlags = 0x4;
        }
        this.requestRebind();
    }

    static {
        viewIds.put(R.id.tvSuggestedText, 3);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The same full-rebind bit as at construction, so the click listener is set again too.
            this.dirtyFlags = 0x4;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // No variable is accepted by id; values arrive only through setAccount and
        // setSelectionState.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object callbackArg, final int remaining) {
        // No LiveData or observable is registered here, so there is no field change to handle.
        return false;
    }

    @Override
    public final void setSelectionState(final SelectionOptions.SelectionState selectionState) {
        this.mSelectionState = selectionState;
        synchronized (this) {
            // Bit 0x2 triggers a pass, but no view reads selectionState. _internalCallbackOnClick reads it at click
            // time, so a new state applies from the next click.
            this.dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }

    @Override
    public final void setAccount(final Suggestion suggestion) {
        // 0x1 redraws the icons from the new suggestion. A null suggestion shows the magnifying
        // glass with query padding and hides the right icon.
        this.mAccount = suggestion;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(12);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        float harness;
        boolean suggestionUserInputNotEqualsSuggestionPhrase;
        boolean isSuggestionTypeNAVIGATION;
        int visibilityInt;
        Object suggestionType;
        Suggestion suggestion;
        Drawable iC_OUTLINE_LANGUAGE;
        synchronized (this) {
            // Takes a snapshot of the bits and clears them under the lock.
            mDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0;
        }
        suggestion = this.mAccount;
        harness = 0;
        visibilityInt = 0;
        suggestionType = null;
        iC_OUTLINE_LANGUAGE = null;
        suggestionUserInputNotEqualsSuggestionPhrase = false;
        isSuggestionTypeNAVIGATION = false;
        if ((mDirtyFlags & 0x5) != 0x0) {
            if (suggestion != null) {
                suggestionType = suggestion.type;
                // Intrinsics.areEqual treats two nulls as equal, so a suggestion with neither a
                // phrase nor a userInput hides the right icon.
                suggestionUserInputNotEqualsSuggestionPhrase = !kotlin.jvm.internal.Intrinsics.areEqual(suggestion.phrase, suggestion.userInput);
            }
            if ((mDirtyFlags & 0x5) != 0x0) {
                mDirtyFlags |= suggestionUserInputNotEqualsSuggestionPhrase ? 0x100 : 0x80;
            }
            // A null suggestion leaves suggestionType null, which counts as not NAVIGATION.
            isSuggestionTypeNAVIGATION = suggestionType == SuggestionType.NAVIGATION;
            // The right icon shows (0) only when kotlin.jvm.internal.Intrinsics.areEqual(phrase, userInput) is false; otherwise
            // it is GONE (8).
            visibilityInt = suggestionUserInputNotEqualsSuggestionPhrase ? 0x0 : 0x8;
            if ((mDirtyFlags & 0x5) != 0x0) {
                mDirtyFlags |= isSuggestionTypeNAVIGATION ? 0x10 : 0x8;
                mDirtyFlags |= isSuggestionTypeNAVIGATION ? 0x40 : 0x20;
            }
            // NAVIGATION picks the outline language drawable; every other type, or no type, picks
            // the magnifying glass.
            iC_OUTLINE_LANGUAGE = AppCompatResources.getDrawable((this.ivLeftImage.getContext()), isSuggestionTypeNAVIGATION ? R.drawable.ic_outline_language : R.drawable.ic_magnifying_glass);
            // The padding in pixels comes from the dimension resource that matches the chosen
            // icon.
            harness = isSuggestionTypeNAVIGATION ? this.ivLeftImage.getResources().getDimension(R.dimen.keyword_suggestion_navigation_icon_padding) : this.ivLeftImage.getResources().getDimension(R.dimen.keyword_suggestion_query_icon_padding);
        }
        if ((mDirtyFlags & 0x5) != 0x0) {
            // Rounds the padding to whole pixels; a nonzero size under one pixel still gives one pixel (or minus one)
            int roundedPadding = (int) (0.5F + harness);
            // Worked values: 2.6 gives 3; 0.3 rounds to 0 but is positive, so it stays 1; -0.3
            // gives -1; exactly 0 gives 0.
            int padding = 1;
            if (roundedPadding != 0) {
                padding = roundedPadding;
            } else if (harness == 0.0F) {
                padding = 0;
            } else if (!(harness > 0.0F)) {
                padding = -1;
            }
            // The same padding applies on all four sides.
            this.ivLeftImage.setPadding(padding, padding, padding, padding);
            this.ivLeftImage.setImageDrawable(iC_OUTLINE_LANGUAGE);
            this.ivRightImage.setVisibility(visibilityInt);
        }
        if ((mDirtyFlags & 0x4) != 0x0) {
            // Set only on 0x4 passes; later setAccount calls do not set the listener again.
            this.rootLayout.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int n, View view) {
        // n and view are not read; the row's mAccount at click time is what gets selected.
        SelectionOptions.SelectionState selectionState = null;
        Suggestion suggestion = this.mAccount;
        selectionState = this.mSelectionState;
        final boolean selectionStateJavaLangObjectNull = (selectionState != null) ? true : false;
        // Without a selection state the click does nothing; when one is set, a null suggestion is
        // still passed through.
        if (selectionStateJavaLangObjectNull) {
            selectionState.onSuggestionSelected(suggestion);
        }
    }
}
