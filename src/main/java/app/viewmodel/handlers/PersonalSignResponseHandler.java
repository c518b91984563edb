/*
 * Turns a signing response from the wallet session into work on the bound ConnectWalletViewModel.
 * invoke acts only on the response whose id equals the view model's pending jobId. On a match it
 * logs an analytics bundle with the wallet address, the signature, the selected wallet and its
 * package name. It then clears jobId and launches HandlePersonalSignResponseCoroutine in the view
 * model's scope. A response with any other id, or one that arrives while jobId is null, returns
 * Unit and does nothing.
 */
package app.viewmodel.handlers;

import android.os.Bundle;

import app.model.LastWalletInfo;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.ui.settings.connectwallet.viewmodel.Wallets;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.internal.d_2;

import analytics.Analytics;

import kotlin.Unit;

import java.util.Objects;

import org.teldevo.Session;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

public final class PersonalSignResponseHandler extends FunctionReferenceImpl implements Function1 {
    public PersonalSignResponseHandler(Object boundReceiver) {
        // Arity 1 with a bound receiver: the signature string names handlePersonalSignResponse,
        // which takes a Session.MethodCall.Response and returns void.
        super(1, boundReceiver, ConnectWalletViewModel.class, "handlePersonalSignResponse", "handlePersonalSignResponse(Lorg/teldevo/Session$MethodCall$Response;)V", 0);
    }

    @Override
    public final Object invoke(Object arg) {
        Wallets wallet;
        String walletPackage;
        Session.MethodCall.Response response = (Session.MethodCall.Response) arg;
        Intrinsics.checkNotNullParameter(response, "p0");
        ConnectWalletViewModel connectWalletViewModel = (ConnectWalletViewModel) this.receiver;
        Objects.requireNonNull(connectWalletViewModel);
        long id = response.getId();
        Long pendingId = connectWalletViewModel.jobId;
        // Example: with jobId 42, a response with id 42 is handled and jobId becomes null, so a
        // second response with id 42 is skipped; a response with id 7 is ignored and jobId stays
        // 42.
        if (pendingId != null && id == pendingId.longValue()) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Personal Sign Progress Dialog");
            bundle.putString("action", "On handlePersonalSignResponse ");
            LastWalletInfo account = connectWalletViewModel.getWalletAccount().getValue();
            bundle.putString("wallet_address", account != null ? account.walletAddress : null);
            bundle.putString("signature", String.valueOf(response.getResult()));
            LastWalletInfo accountForWallet = connectWalletViewModel.getWalletAccount().getValue();
            String str = null;
            // Each field reads walletAccount again and writes null when the account or its
            // walletApp is missing.
            bundle.putString("selected_wallet", (accountForWallet == null || (wallet = accountForWallet.walletApp) == null) ? null : wallet.name());
            LastWalletInfo accountForVersion = connectWalletViewModel.getWalletAccount().getValue();
            if (!(accountForVersion == null || (wallet=accountForVersion.walletApp) == null || (walletPackage = wallet.packageName()) == null)) {
                str = walletPackage;
            }
            bundle.putString("selected_wallet_version", d_2.r(str));
            d_2.s("user_action", bundle);
            Analytics.getInstance().log("On handlePersonalSignResponse - " + response.getResult());
            // Cleared before the launch, so a repeated response with the same id no longer
            // matches.
            connectWalletViewModel.jobId = null;
            BuildersKt.launch(ViewModelKt.getViewModelScope(connectWalletViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HandlePersonalSignResponseCoroutine(response, connectWalletViewModel, null));
        }
        return Unit.INSTANCE;
    }
}
