/*
 * Reacts to fragment LiveData changes, and the kind value chosen at construction picks which
 * stream an instance serves. Kind 0 takes a List and hands it to an OnCreateViewCoroutine started
 * on the IO dispatcher. Any other kind takes a purchase-result string. The string "error" makes it
 * warn the user and clear the processing flag; any other string is treated as a purchase token and
 * passed to ConsumePurchaseContinuation. After either purchase branch, purchaseResult is reset.
 */
package app.theme.nft;

import androidx.lifecycle.Observer;

import analytics.Analytics;

import com.fennotor.R;
import com.fennotor.ui.settings.themes.FennotorThemesFragment;
import com.google.gson.internal.c_2;
import com.google.gson.internal.y_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.logging.AppLogger;

import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;


public final class PurchaseEventObserver implements Observer {

    public final int kind;
    public final FennotorThemesFragment fragment;

    public PurchaseEventObserver(FennotorThemesFragment fennotorThemesFragment, int kind) {
        this.kind = kind;
        this.fragment = fennotorThemesFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                FennotorThemesFragment fennotorThemesFragment = this.fragment;
                List it = (List) obj;
                int defaultIndex = FennotorThemesFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fennotorThemesFragment, "this$0");
                MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                // Each change starts a coroutine in a new standalone scope on the IO dispatcher,
                // so the list is processed off the main thread and the scope is not tied to the
                // fragment's lifecycle.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnCreateViewCoroutine(fennotorThemesFragment, it, null));
                return;
            default:
                FennotorThemesFragment fennotorThemesFragment2 = this.fragment;
                String it2 = (String) obj;
                int defaultIndex2 = FennotorThemesFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fennotorThemesFragment2, "this$0");
                // A null result is ignored. This covers the null this observer itself writes to
                // purchaseResult further down.
                if (it2 != null) {
                    AppLogger.INSTANCE.logError("processPurchaseResult: " + ((Object) it2));
                    // The exact string "error" is the failure marker. Every other non-null string
                    // is taken to be a purchase token.
                    if (Intrinsics.areEqual(it2, "error")) {
                        Analytics.getCrashlytics().log("on processPurchaseResult: Can't Verify");
                        AppLogger.INSTANCE.logError("Can't verify");
                        String string = fennotorThemesFragment2.getString(R.string.pt_unverified_purchase);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.pt_unverified_purchase)");
                        y_2.j(fennotorThemesFragment2, string);
                        // Setting purchaseProcessing to false on failure lets the rest of the
                        // fragment treat the purchase as finished.
                        fennotorThemesFragment2.getViewModel().purchaseProcessing.setValue(Boolean.FALSE);
                    } else {
                        MainCoroutineDispatcher mainDispatcher2 = Dispatchers.getMain();
                        // Consuming the purchase needs the BillingClient call in
                        // ConsumePurchaseContinuation. That call is started here and runs on its
                        // own, so this observer does not wait for it.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsumePurchaseContinuation(fennotorThemesFragment2, it2, null));
                    }
                    // Setting purchaseResult to null after either branch means a token or "error"
                    // value is acted on once, and the next delivered value is null.
                    fennotorThemesFragment2.getViewModel().purchaseResult.setValue(null);
                    return;
                }
                return;
        }
    }
}
