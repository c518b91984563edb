/*
 * Runs the consume step for a verified purchase token. PurchaseEventObserver launches it on the IO
 * dispatcher, passing the fragment and the token. The body checks the token, builds ConsumeParams
 * and starts an asynchronous consume on the fragment's BillingClient. The outcome arrives later in
 * a ConsumeResponseHandler that holds the same token and fragment. No result comes back from this
 * coroutine itself.
 */
package app.theme.nft;

import analytics.Analytics;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;

import app.theme.nft.ConsumeResponseHandler;

import com.fennotor.ui.settings.themes.FennotorThemesFragment;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import java.util.Objects;

import kotlin.Unit;

import app.logging.AppLogger;
import kotlin.ResultKt;


@DebugMetadata(c = "com.fennotor.ui.settings.themes.FennotorThemesFragment$onCreateView$7$1", f = "FennotorThemesFragment.kt", l = {}, m = "invokeSuspend")
public final class ConsumePurchaseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FennotorThemesFragment fragment;
    public final String purchaseToken;

    public ConsumePurchaseContinuation(FennotorThemesFragment fennotorThemesFragment, String str, Continuation<? super ConsumePurchaseContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fennotorThemesFragment;
        this.purchaseToken = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance that carries the same fragment and token, so the
        // instance built by the observer only acts as a template.
        return (Continuation<Unit>) (Continuation) new ConsumePurchaseContinuation(this.fragment, this.purchaseToken, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends. invokeSuspend therefore runs to completion inside this call,
        // and its return value is dropped in favour of Unit.
        ConsumePurchaseContinuation consumePurchaseContinuation = (ConsumePurchaseContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        consumePurchaseContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failed Result, that exception is rethrown here
        // before any billing work starts.
        ResultKt.throwOnFailure(obj);
        AppLogger.INSTANCE.logError("consume it");
        FennotorThemesFragment fennotorThemesFragment = this.fragment;
        String purchaseToken = this.purchaseToken;
        int defaultIndex = FennotorThemesFragment.DEFAULT_INDEX;
        Objects.requireNonNull(fennotorThemesFragment);
        Analytics.getCrashlytics().log("On callConsume");
        // A null token ends the coroutine with IllegalArgumentException, and consumeAsync is never
        // reached.
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
        BillingClient billingClient = fennotorThemesFragment.themeDisposable;
        // The fragment's billing client must already be created when a token arrives. A null
        // client fails here instead of inside consumeAsync.
        Intrinsics.checkNotNull(billingClient);
        billingClient.consumeAsync(consumeParams, new ConsumeResponseHandler(purchaseToken, fennotorThemesFragment));
        // This line is logged as soon as the request is queued, not when it completes.
        // consumeAsync returns at once, and the response is handled only by the callback.
        Analytics.getCrashlytics().log("on processPurchaseResult: on Call consume");
        return Unit.INSTANCE;
    }
}
