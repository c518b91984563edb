package app.ui.listeners;

import continuations.Continuation;

import core.Unit;

import functions.Function2;

import lambdas.DebugMetadata;
import lambdas.SuspendLambda;

import app.logging.AppLogger;

import results.ResultUnwrapper;

import runtime.CoroutineScope;

import app.settings.AppSettings;

/* compiled from: FennotorHomeActivity.kt */
@DebugMetadata(c = "com.fennotor.ui.FennotorHomeActivity$registerToNetworkStatusChanges$1$onAvailable$1", f = "FennotorHomeActivity.kt", l = {}, m = "invokeSuspend")
public final class NetworkAvailableCoroutine extends SuspendLambda implements Function2 {

    public NetworkAvailableCoroutine(Continuation<? super NetworkAvailableCoroutine> continuation) {
        super(continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope scope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        NetworkAvailableCoroutine coroutine = new NetworkAvailableCoroutine(continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NetworkAvailableCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUnwrapper.throwOnFailure(obj);
        AppLogger.INSTANCE.logError("zbrct- network onAvailable");
        AppSettings.devModeLiveData.postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
