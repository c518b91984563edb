/*
 * Coroutine body that opens a new tab through the fragment's view model. invoke builds a fresh
 * instance through create and runs it at once. invokeSuspend has no suspension points, so it runs
 * to completion on the launching scope's thread and returns Unit.
 */
package app.browser.menu;

import kotlinx.coroutines.CoroutineScope;

import com.fennotor.ui.browser.FennotorFragment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "com.fennotor.ui.browser.FennotorFragment$onCreateView$15$1$onNewTabClicked$1", f = "FennotorFragment.kt", l = {}, m = "invokeSuspend")
public final class NewTabSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FennotorFragment fragment;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NewTabSuspendLambda)(Object)this.create(((CoroutineScope)scope), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure, before any tab is opened.
        ResultKt.throwOnFailure(result);
        int i = FennotorFragment.DEFAULT_POSITION;
        this.fragment.getViewModel().openNewTab(null);
        return Unit.INSTANCE;
    }

    public NewTabSuspendLambda(FennotorFragment fragment, Continuation<? super NewTabSuspendLambda> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each run gets its own instance that shares only the fragment; the value argument of
        // create is ignored.
        return (Continuation<Unit>) (Continuation) new NewTabSuspendLambda(this.fragment, (Continuation) completion);
    }
}
