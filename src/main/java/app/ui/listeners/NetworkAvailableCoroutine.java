/*
 * Coroutine body for the moment the network becomes available: it logs the event and posts true to
 * AppSettings.devModeLiveData. The body has no suspension points, so invoke and invokeSuspend each
 * run it to completion in one synchronous step and return Unit.
 */
package app.ui.listeners;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.logging.AppLogger;


import kotlinx.coroutines.CoroutineScope;

import app.settings.AppSettings;
import kotlin.ResultKt;

/* compiled from: FennotorHomeActivity.kt */
@DebugMetadata(c = "com.fennotor.ui.FennotorHomeActivity$registerToNetworkStatusChanges$1$onAvailable$1", f = "FennotorHomeActivity.kt", l = {}, m = "invokeSuspend")
public final class NetworkAvailableCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public NetworkAvailableCoroutine(Continuation<? super NetworkAvailableCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope scope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        NetworkAvailableCoroutine coroutine = new NetworkAvailableCoroutine(continuation);
        Unit unit = Unit.INSTANCE;
        // invoke builds a fresh instance with the given continuation and runs its body directly;
        // the scope argument is not used.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create ignores the receiver value and only wraps the continuation, because the body
        // reads no captured state.
        return (Continuation<Unit>) (Continuation) new NetworkAvailableCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in as the resume value is rethrown here before the body runs.
        ResultKt.throwOnFailure(obj);
        AppLogger.INSTANCE.logError("zbrct- network onAvailable");
        // postValue hands the value over to the main thread, because the launcher runs this on the
        // IO dispatcher, where setValue may not be called.
        AppSettings.devModeLiveData.postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
