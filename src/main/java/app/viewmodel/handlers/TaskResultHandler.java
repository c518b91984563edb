/*
 * Completion listener whose kind, fixed at construction, selects what happens when a Firebase task
 * finishes. Kind 0 handles a wallet disconnect, kind 1 handles an NFT domain lookup, kind 2
 * handles a referral-code request, and kind 3 handles a phone sign-in; any other kind cancels a
 * ScheduledFuture. Each case casts owner to the type it needs and reports its results back into
 * that owner. In cases 0 to 2, failures are logged and sent to analytics only when the exception
 * is a FirebaseFunctionsException; the rest give no such report.
 */
package app.viewmodel.handlers;


import android.os.Bundle;

import app.billing.DordaFenViewModel;
import app.firebase.model.NamedEntry;
import app.firebase.model.NavigationLink;
import app.firebase.model.RewardOffers;
import app.logging.AppLogger;
import app.model.NftDomainsResponse;
import app.response.FmNftDomainsResponse;
import app.response.FmUseNFTGiveawayReferralCodeResponse;
import viewmodel.NftRewardsViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.ui.settings.nftdomaincontrol.model.RedirectionListItem;
import com.fennotor.ui.settings.welvirel.OccSmsVerificationFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.functions.FirebaseFunctionsException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.google.gson.internal.d_2;
import com.google.gson.internal.y_2;

import analytics.Analytics;


import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

/**
 * Dispatches on kind, fixed at construction; owner must match it: 0 ConnectWalletViewModel, 1
 * DordaFenViewModel, 2 TorsaRixViewModel, 3 OccSmsVerificationFragment, 4 j0_2.a_2, any other
 * value ScheduledFuture. A mismatch throws ClassCastException on the cast.
 */
public final class TaskResultHandler implements OnCompleteListener {
    /**
     * Selects the switch branch; it must agree with owner's runtime type.
     */
    public final int kind;
    /**
     * Receiver of the outcome: a view model, a fragment or a ScheduledFuture, depending on kind.
     */
    public final Object owner;
    public TaskResultHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final void onComplete(Task task) {
        int i=kind;
        switch(i){
            case 0: {
                ConnectWalletViewModel viewModel = (ConnectWalletViewModel) this.owner;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                // On failure the owner's state is left untouched, and the disconnect coroutine
                // never starts.
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    if (exception instanceof FirebaseFunctionsException) {
                        FirebaseFunctionsException e = (FirebaseFunctionsException)exception;
                        FirebaseFunctionsException.Code code = e.getCode();
                        Intrinsics.checkNotNullExpressionValue(code, "e.code");
                        Object details = e.getDetails();
                        AppLogger.INSTANCE.log(5, "FirebaseFunctionsException", "code:" + code + " - details:" + details);
                        AppLogger.INSTANCE.logException(exception);

                        Analytics.getInstance().log("On disconnectWalletAccount - Error - code" + code);
                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Connect Wallet View Model");
                        bundle.putString("error", "On disconnectWalletAccount - Error - code" + code + " - details:" + details);
                        d_2.s("error_catch", bundle);

                    }
                    return;
                }
                // Only a successful task reaches this point, so getResult holds the function's
                // reply.
                AppLogger.INSTANCE.log(5, "disconnectWalletAccount Data", task.getResult().toString());
                try {
                    // The follow-up runs as DisconnectWalletAccountContinuation in the view
                    // model's scope, so it is tied to that view model's lifetime; an exception
                    // thrown while launching is printed and not rethrown.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DisconnectWalletAccountContinuation(viewModel, null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                DordaFenViewModel domainViewModel = (DordaFenViewModel) this.owner;
                Intrinsics.checkNotNullParameter(domainViewModel, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                // Every failure passes some text to domainName.l: the error code for a
                // FirebaseFunctionsException, or else String.valueOf of the exception, which is
                // "null" when there is none.
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    if (exception instanceof FirebaseFunctionsException) {
                        FirebaseFunctionsException e = (FirebaseFunctionsException)exception;
                        FirebaseFunctionsException.Code code =  e.getCode();
                        Intrinsics.checkNotNullExpressionValue(code, "e.code");
                        String message = e.getMessage();
                        AppLogger.INSTANCE.log(5, "FirebaseFunctionsException", "code:" + code + " - message:" + message);

                        Analytics.getInstance().log("On getNFTDomains - Error - code" + code + " - message:" + message);
                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "NDCViewModel");
                        bundle.putString("error", "On getNFTDomains - Error - code" + code + " - message:" + message);
                        d_2.s("error_catch", bundle);
                        domainViewModel.domainName.l(code.toString());
                    } else {
                        domainViewModel.domainName.l(String.valueOf(exception));
                    }
                    return;
                }
                // Round-trips the untyped result through JSON so Gson can map it onto
                // FmNftDomainsResponse.
                FmNftDomainsResponse response = new Gson().fromJson(new Gson().toJson(task.getResult()), FmNftDomainsResponse.class);
                if (response.isSuccessful()) {
                    // Flattens the offers into one list with one item per link, each tagged with
                    // its offer's id; for example, offers A with 2 links and B with 1 link give 3
                    // items, and the two from A carry A's id.
                    ArrayList<RedirectionListItem> list = new ArrayList<>();
                    for (RewardOffers offer : response.getDomainRedirects()) {
                        for (NavigationLink link : offer.getItems()){
                            list.add(new RedirectionListItem(link.getName(), link.getDestinationUrl(), offer.getId()));
                        }
                    }
                    domainViewModel.redirectionItems.l(list);

                    boolean awaitingTransfer = response.isAwaitingFirstDomainOwlTransfer();
                    Iterable<NamedEntry> walletEntries = response.getWalletDomains();
                    // collectionSizeOrDefault presizes the list to the source size when the source
                    // is a Collection, and to 10 otherwise.
                    ArrayList<NftDomainsResponse.WalletDomain> walletDomains = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(walletEntries, 10));
                    for (NamedEntry entry : walletEntries) {
                        walletDomains.add(new NftDomainsResponse.WalletDomain(entry.getName()));
                    }
                    Iterable<RewardOffers> redirectEntries = response.getDomainRedirects();
                    ArrayList<NftDomainsResponse.DomainOwl> domainRedirects = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(redirectEntries, 10));
                    // Unlike the flat list above, this keeps the nesting: one DomainOwl per offer,
                    // with its id, remaining count and its own list of redirections.
                    for (RewardOffers offer : redirectEntries) {
                        Iterable<NavigationLink> links = offer.getItems();
                        ArrayList<NftDomainsResponse.Redirection> redirects = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(links, 10));
                        for (NavigationLink link : links) {
                            redirects.add(new NftDomainsResponse.Redirection(link.getName(), link.getDestinationUrl()));
                        }
                        domainRedirects.add(new NftDomainsResponse.DomainOwl(offer.getId(), offer.getRemaining(), redirects));
                    }
                    domainViewModel.domainsResult.l(new NftDomainsResponse(awaitingTransfer, walletDomains, domainRedirects));
                    return;
                }

                // A response that reports failure clears both result values before the error
                // message is passed on, so nothing from an earlier lookup remains.
                domainViewModel.redirectionItems.l(null);
                domainViewModel.domainsResult.l(null);
                domainViewModel.domainName.l(response.getErrorMessage());

                Analytics.getInstance().log("On getNFTDomains - Error - response - " + response.getErrorMessage());
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "NDCViewModel");
                bundle.putString("error", "On getNFTDomains - Error - response - " + response.getErrorMessage());
                d_2.s("error_catch", bundle);
                return;
            }
            case 2: {
                NftRewardsViewModel rewardsViewModel = (NftRewardsViewModel) this.owner;
                Intrinsics.checkNotNullParameter(rewardsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                // A failure of any kind still ends by passing FALSE to loading.l, so the loading
                // state is never left set.
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    if (exception instanceof FirebaseFunctionsException) {
                        FirebaseFunctionsException e = (FirebaseFunctionsException)exception;
                        FirebaseFunctionsException.Code code = e.getCode();
                        Intrinsics.checkNotNullExpressionValue(code, "e.code");
                        Object details = e.getDetails();
                        AppLogger.INSTANCE.log(5, "FirebaseFunctionsException", "code:" + code + " - details:" + details);
                        AppLogger.INSTANCE.logException(exception);
                        Analytics.getInstance().log("useNFTGiveawayReferralCode - Error - code:" + code);
                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "NFT Rewards View Model");
                        bundle.putString("error", "useNFTGiveawayReferralCode - Error - code" + code + " - details:" + details);
                        d_2.s("error_catch", bundle);
                    }
                    rewardsViewModel.loading.l(Boolean.FALSE);
                    return;
                }
                Analytics.getInstance().log("useNFTGiveawayReferralCode - result - Being");
                AppLogger.INSTANCE.log(5, "useNFTGiveawayReferralCode Data", task.getResult().toString());
                // The same JSON round-trip as in case 1; only the isSuccessful flag of the parsed
                // reply is used.
                boolean success = new Gson().fromJson(new Gson().toJson(task.getResult()), FmUseNFTGiveawayReferralCodeResponse.class).isSuccessful();
                // An accepted code calls onReferralCodeAccepted; a rejected one passes TRUE to
                // referralCodeRejected.l instead.
                if (success) {
                    Analytics.getInstance().log("useNFTGiveawayReferralCode - result - successful");
                    rewardsViewModel.onReferralCodeAccepted();
                } else {
                    Analytics.getInstance().log("useNFTGiveawayReferralCode - result - not accepted");
                    rewardsViewModel.referralCodeRejected.l(Boolean.TRUE);
                }
                Analytics.getInstance().log("useNFTGiveawayReferralCode - result - End");
                // Reached on both the accepted and the rejected path, after the final analytics
                // entry.
                rewardsViewModel.loading.l(Boolean.FALSE);
                return;
            }
            case 3: {
                OccSmsVerificationFragment fragment = (OccSmsVerificationFragment) this.owner;
                int x = OccSmsVerificationFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                // On success, the signed-in user's uid is passed to registerUser with null as the
                // first argument.
                if (task.isSuccessful()) {
                    AppLogger.INSTANCE.logInfo("signInWithCredential:success");
                    AuthResult authResult = (AuthResult) task.getResult();
                    FirebaseUser user = null;
                    if (authResult != null) {
                        user = authResult.getUser();
                    }
                    fragment.getViewModel().registerUser(null, user.getUid());
                    return;
                }
                AppLogger.INSTANCE.log(5, "signInWithCredential:failure", task.getException());
                // Only invalid-credential failures go to y_2.j with a prompt for the SMS code; any
                // other failure is just logged.
                if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                    y_2.j(fragment, "Please enter the sms code!");
                }
                return;
            }
            default:
                ((ScheduledFuture) this.owner).cancel(false);
                return;
        }
    }
}
