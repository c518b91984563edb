package app.browser.menu;

import app.eventloop.CoroutineScope;

import com.fennotor.ui.browser.FennotorFragment;

import hd.Unit;

import kd.Continuation;

import l7.ResultUnwrapper;

import md.DebugMetadata;
import md.SuspendLambda;

import rd.Function2;

@DebugMetadata(c = "com.fennotor.ui.browser.FennotorFragment$onCreateView$15$1$onNewTabClicked$1", f = "FennotorFragment.kt", l = {}, m = "invokeSuspend")
public final class NewTabSuspendLambda extends SuspendLambda implements Function2 {

    public final FennotorFragment fragment;

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the body at once; there are no suspension points.
        return ((NewTabSuspendLambda)this.create(((CoroutineScope)scope), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed on resumption is rethrown here.
        ResultUnwrapper.throwOnFailure(result);
        int i = FennotorFragment.DEFAULT_POSITION;
        // Runs on whatever thread the launching scope gives it.
        this.fragment.getViewModel().openNewTab(null);
        return Unit.INSTANCE;
    }

    public NewTabSuspendLambda(FennotorFragment fragment, Continuation<? super NewTabSuspendLambda> completion) {
        super(completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new NewTabSuspendLambda(this.fragment, (Continuation) completion);
    }
}
