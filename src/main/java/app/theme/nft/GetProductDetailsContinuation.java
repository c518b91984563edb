/*
 * Holds the suspended state of the fragment's getProductDetails call and sends execution back into
 * that function when it resumes. result stores the value it resumed with. The sign bit of
 * resultState is set before re-entry; in the Kotlin coroutine state-machine convention, that bit
 * marks the call as a resumption rather than a fresh call.
 */
package app.theme.nft;

import com.fennotor.ui.settings.themes.FennotorThemesFragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.fennotor.ui.settings.themes.FennotorThemesFragment", f = "FennotorThemesFragment.kt", l = {455}, m = "getProductDetails")
public final class GetProductDetailsContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public FennotorThemesFragment savedFragment;
    public final FennotorThemesFragment fragment;

    public GetProductDetailsContinuation(FennotorThemesFragment fennotorThemesFragment, Continuation<? super GetProductDetailsContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = fennotorThemesFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        // The same continuation object is passed back in, so getProductDetails continues with this
        // object's saved state.
        return FennotorThemesFragment.getProductDetails(this.fragment, this);
    }
}
