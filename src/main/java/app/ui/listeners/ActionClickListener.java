/*
 * Dispatches clicks for many unrelated screens through one View.OnClickListener. The constructor
 * stores a target object and an integer type. onClick switches on that type, casts the target to
 * the screen class that branch expects and runs that screen's action. Most branches log to
 * Analytics and then call the target's view model, its navigation controller or a dialog helper.
 * The wallet branch sends a personal_sign request on the app-wide session, two branches start
 * Firebase phone verification, and the update branch falls back from the store app link to the web
 * link. Type and target class must match, since each branch casts without checking.
 */
package app.ui.listeners;

import analytics.Analytics;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.FragmentActivity;

import com.fennotor.R;
import com.fennotor.core.FennotorApp;
import com.fennotor.ui.FennotorHomeActivity;
import com.fennotor.ui.browser.telsafen.TelsaFenWarningDialogFragment;
import com.fennotor.ui.browser.tabs.TabsFragment;
import com.fennotor.ui.settings.connectwallet.DisconnectWalletDialogFragment;
import com.fennotor.ui.settings.connectwallet.PersonalSignInfoDialogFragment;
import com.fennotor.ui.settings.connectwallet.PersonalSignProgressDialogFragment;
import com.fennotor.ui.settings.connectwallet.viewmodel.Wallets;
import com.fennotor.ui.settings.welvirel.OccClaimFormFragment;
import com.fennotor.ui.settings.welvirel.OccFreeMoneyFragment;
import com.fennotor.ui.settings.welvirel.OccFreeMoneyRegisteredFragment;
import com.fennotor.ui.settings.welvirel.SyraDorFragment;
import com.fennotor.ui.settings.welvirel.OccSmsVerificationFragment;
import com.fennotor.ui.settings.welvirel.OccWinnerFragment;
import com.fennotor.ui.settings.vpn.VpnSettingsFragment;
import com.fennotor.ui.startup.ForceUpdateDialogFragment;
import com.fennotor.ui.startup.SplashFragment;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.internal.d_2;
import com.google.gson.internal.y_2;

import app.viewmodel.handlers.ConnectWalletViewModel;
import app.viewmodel.handlers.PersonalSignResponseHandler;

import app.databinding.LoginSmsBindingBase;

import dialogs.DialogHelper;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.logging.AppLogger;

import app.model.LastWalletInfo;
import app.model.WelvirelUser;

import androidx.navigation.fragment.NavHostFragment;

import app.syrador.SyraDorViewModel;

import org.teldevo.Session;

import app.pridenex.OccClaimDialogClickListener;
import app.pridenex.OccPhoneVerificationCallbacks;
import app.pridenex.WelvirelManager;
import app.pridenex.PhoneVerificationCallback;

import kotlin.jvm.internal.Intrinsics;

import app.settings.AppSettings;


import app.vpn.VpnViewModel;

import app.vpn.settings.VpnServerSelectListener;

import app.bookmarks.DialogClickListener;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 13 pick a specific screen action, and any other
     * value falls through to the splash retry branch.
     */
    public final int clickType;
    /**
     * The screen object the chosen branch acts on; a target whose class does not match the one
     * expected for clickType fails with ClassCastException on click.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only case 9 reads this flag; it starts false, so a failed submit check leaves the form
        // invalid.
        boolean isFormValid = false;
        // Only the error path of case 4 fills this, so it stays null when no wallet app is known.
        String packageName = null;
        switch (this.clickType) {
            case 0:
                FennotorHomeActivity fennotorHomeActivity = (FennotorHomeActivity) this.target;
                int defaultCode = FennotorHomeActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(fennotorHomeActivity, "this$0");
                fennotorHomeActivity.showBioLoginPrompt();
                return;
            case 1:
                TelsaFenWarningDialogFragment telsaFenWarningDialogFragment = (TelsaFenWarningDialogFragment) this.target;
                int initialCount = TelsaFenWarningDialogFragment.INITIAL_COUNT;
                Intrinsics.checkNotNullParameter(telsaFenWarningDialogFragment, "this$0");
                // The view model is told to proceed before the dialog's own destination is popped,
                // so the action runs even though the dialog then leaves the back stack.
                telsaFenWarningDialogFragment.getViewModel().proceed();
                NavHostFragment.findNavController(telsaFenWarningDialogFragment).popBackStack();
                return;
            case 2:
                TabsFragment tabsFragment = (TabsFragment) this.target;
                int initialValue = TabsFragment.initialValue;
                Intrinsics.checkNotNullParameter(tabsFragment, "this$0");
                AppLogger.INSTANCE.logError("newTab");
                Analytics.getInstance().log("On New Tab Clicked");
                tabsFragment.getTabsViewModel().addNewTab();
                return;
            case 3:
                DisconnectWalletDialogFragment disconnectWalletDialogFragment = (DisconnectWalletDialogFragment) this.target;
                int initialIndex = DisconnectWalletDialogFragment.initialIndex;
                Intrinsics.checkNotNullParameter(disconnectWalletDialogFragment, "this$0");
                Analytics.getInstance().log("On continue clicked");
                FragmentActivity disconnectActivity = disconnectWalletDialogFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(disconnectActivity, "requireActivity()");
                // The title is null; the Disconnect button is wired to DialogClickListener with
                // type 1 on this fragment, while Cancel is passed no listener.
                DialogHelper.showDialog(disconnectActivity, null, disconnectWalletDialogFragment.getString(R.string.disconnect_fennotor_wallet), disconnectWalletDialogFragment.getString(R.string.disconnect), new DialogClickListener(disconnectWalletDialogFragment, 1), disconnectWalletDialogFragment.getString(R.string.cancel), 192);
                return;
            case 4:
                PersonalSignInfoDialogFragment personalSignInfoDialogFragment = (PersonalSignInfoDialogFragment) this.target;
                int zero = PersonalSignInfoDialogFragment.ZERO;
                Intrinsics.checkNotNullParameter(personalSignInfoDialogFragment, "this$0");
                // Two analytics bundles are logged before the request, one for the button tap and
                // one for the sign call. Each field re-reads the wallet account LiveData, and a
                // missing account or wallet app gives null fields.
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "Connect Wallet Screen");
                bundle.putString("action", "On btnPSDGoToWallet clicked");
                LastWalletInfo addressInfo = personalSignInfoDialogFragment.getViewModel().getWalletAccount().getValue();
                bundle.putString("wallet_address", addressInfo == null ? null : addressInfo.walletAddress);
                LastWalletInfo walletInfo = personalSignInfoDialogFragment.getViewModel().getWalletAccount().getValue();
                bundle.putString("selected_wallet", (walletInfo == null || walletInfo.walletApp == null) ? null : walletInfo.walletApp.name());
                LastWalletInfo versionInfo = personalSignInfoDialogFragment.getViewModel().getWalletAccount().getValue();
                bundle.putString("selected_wallet_version", d_2.r((versionInfo == null || versionInfo.walletApp == null) ? null : versionInfo.walletApp.packageName()));
                d_2.s("user_action", bundle);
                Analytics.getInstance().log("On btnPSDGoToWallet clicked");
                ConnectWalletViewModel viewModel = personalSignInfoDialogFragment.getViewModel();
                Objects.requireNonNull(viewModel);
                Bundle bundle2 = new Bundle();
                bundle2.putString("screen_name", "Connect Wallet Screen");
                bundle2.putString("action", "On callPersonalSign");
                LastWalletInfo signAddressInfo = viewModel.getWalletAccount().getValue();
                bundle2.putString("wallet_address", signAddressInfo == null ? null : signAddressInfo.walletAddress);
                LastWalletInfo signWalletInfo = viewModel.getWalletAccount().getValue();
                bundle2.putString("selected_wallet", (signWalletInfo == null || signWalletInfo.walletApp == null) ? null : signWalletInfo.walletApp.name());
                LastWalletInfo signVersionInfo = viewModel.getWalletAccount().getValue();
                bundle2.putString("selected_wallet_version", d_2.r((signVersionInfo == null || signVersionInfo.walletApp == null) ? null : signVersionInfo.walletApp.packageName()));
                d_2.s("user_action", bundle2);
                Analytics.getInstance().log("On callPersonalSign");
                // The connection state is cleared before a new request is sent, so a value left
                // from an earlier attempt is gone.
                viewModel.getConnectionState().setValue(null);
                // Without a wallet account there is no address to sign with, so the else branch
                // only reports an error.
                if (viewModel.getWalletAccount().getValue() != null) {
                    // This timestamp serves both as the method call id and as viewModel.jobId
                    // below.
                    long currentTimeMillis = System.currentTimeMillis();
                    String[] signParams = new String[2];
                    Wallets wallets = viewModel.getSelectedWallet().getValue();
                    // walletIndex is the selected wallet's ordinal plus one, or -1 when none is
                    // selected. The first Wallets constant gets a hex-encoded message, the second
                    // gets the plain message, and anything else, including no selection, gets the
                    // literal ERROR.
                    int walletIndex;
                    if (wallets == null) {
                        walletIndex = -1;
                    } else {
                        walletIndex = wallets.ordinal() + 1;
                    }
                    String message;
                    if (walletIndex != 1) {
                        if (walletIndex != 2) {
                            message = "ERROR";
                        } else {
                            message = viewModel.buildMessage();
                        }
                    } else {
                        // Hex-encode the message character by character.
                        char[] chars = viewModel.buildMessage().toCharArray();
                        Intrinsics.checkNotNullExpressionValue(chars, "this as java.lang.String).toCharArray()");
                        StringBuilder builder = new StringBuilder();
                        for (char c : chars) {
                            // toHexString drops leading zeros, so digits per char vary: 'A' (65)
                            // gives "41" but '\n' (10) gives "a".
                            // Chars below 16 therefore get a leading '0' first: '\n' gives "0a".
                            if (c < 0x10) {
                                builder.append('0');
                            }
                            builder.append(Integer.toHexString(c));
                        }
                        // For a message "Hi" this yields "4869" ('H' is 0x48, 'i' is 0x69); chars
                        // at or above 0x100 give three or four digits with no padding.
                        message = builder.toString();
                        Intrinsics.checkNotNullExpressionValue(message, "hex.toString()");
                    }
                    // The request parameters are ordered message first, wallet address second.
                    signParams[0] = message;
                    LastWalletInfo account = viewModel.getWalletAccount().getValue();
                    Intrinsics.checkNotNull(account);
                    signParams[1] = account.walletAddress;
                    ArrayList params = CollectionsKt.arrayListOf(signParams);
                    final Session.MethodCall.Custom custom = new Session.MethodCall.Custom(currentTimeMillis, "personal_sign", params);
                    // The request goes out on the app-wide session, and
                    // PersonalSignResponseHandler receives the reply for this view model. jobId is
                    // assigned only after the call has been handed over.
                    FennotorApp.sessionManager.getSession().performMethodCall(custom, new PersonalSignResponseHandler(viewModel));
                    viewModel.jobId = currentTimeMillis;
                    // connectWallet is called right after the request is sent, without waiting for
                    // the response.
                    viewModel.connectWallet();
                } else {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("screen_name", "Connect Wallet Screen");
                    bundle3.putString("action", "Error on Personal Sign request");
                    LastWalletInfo errorAddressInfo = viewModel.getWalletAccount().getValue();
                    bundle3.putString("wallet_address", errorAddressInfo == null ? null : errorAddressInfo.walletAddress);
                    LastWalletInfo errorWalletInfo = viewModel.getWalletAccount().getValue();
                    bundle3.putString("selected_wallet", (errorWalletInfo == null || errorWalletInfo.walletApp == null) ? null : errorWalletInfo.walletApp.name());
                    LastWalletInfo errorVersionInfo = viewModel.getWalletAccount().getValue();
                    if (errorVersionInfo != null && errorVersionInfo.walletApp != null) {
                        packageName = errorVersionInfo.walletApp.packageName();
                    }
                    bundle3.putString("selected_wallet_version", d_2.r(packageName));
                    d_2.s("user_action", bundle3);
                    Analytics.getInstance().log("Something went wrong please try again! [code:67123]");
                    // Toast duration 0 is Toast.LENGTH_SHORT. Any exception from showing the toast
                    // is printed and swallowed, so the dialog is still dismissed below.
                    try {
                        FennotorApp.SessionManager sessionManager = FennotorApp.sessionManager;
                        Toast.makeText(FennotorApp.instance, "Something went wrong please try again! [code:67123]", 0).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reached on both paths, so the info dialog closes whether or not a request was
                // sent.
                personalSignInfoDialogFragment.dismiss();
                return;
            case 5:
                PersonalSignProgressDialogFragment personalSignProgressDialogFragment = (PersonalSignProgressDialogFragment) this.target;
                int progressDefaultValue = PersonalSignProgressDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(personalSignProgressDialogFragment, "this$0");
                Analytics.getInstance().log("On btnPSDErrorDone clicked");
                personalSignProgressDialogFragment.dismiss();
                return;
            case 6:
                OccClaimFormFragment occClaimFormFragment = (OccClaimFormFragment) this.target;
                int claimFormNoValue = OccClaimFormFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(occClaimFormFragment, "this$0");
                y_2.f(occClaimFormFragment);
                FragmentActivity claimActivity = occClaimFormFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(claimActivity, "requireActivity()");
                // Confirm is wired to OccClaimDialogClickListener with type 1 on this fragment;
                // Edit is passed no listener.
                DialogHelper.showDialog(claimActivity, occClaimFormFragment.getString(R.string.occ_claim_warning_title), occClaimFormFragment.getString(R.string.occ_claim_warning_message), occClaimFormFragment.getString(R.string.confirm), new OccClaimDialogClickListener(occClaimFormFragment, 1), occClaimFormFragment.getString(R.string.edit), 192);
                return;
            case 7:
                OccFreeMoneyFragment occFreeMoneyFragment = (OccFreeMoneyFragment) this.target;
                int freeMoneyNoValue = OccFreeMoneyFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(occFreeMoneyFragment, "this$0");
                // Navigation exceptions, such as the action not being found from the current
                // destination, are logged instead of propagating.
                try {
                    NavHostFragment.findNavController(occFreeMoneyFragment).navigate(R.id.action_occFreeMoneyFragment_to_occLoginDialogFragment, new Bundle());
                    return;
                } catch (Exception e) {
                    AppLogger.INSTANCE.logException(e);
                    return;
                }
            case 8:
                OccFreeMoneyRegisteredFragment occFreeMoneyRegisteredFragment = (OccFreeMoneyRegisteredFragment) this.target;
                int registeredNoValue = OccFreeMoneyRegisteredFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(occFreeMoneyRegisteredFragment, "this$0");
                Analytics.getInstance().log("FreeMoney - Share referral code CLICKED ");
                // Builds a plain-text ACTION_SEND intent and starts it directly, without a
                // chooser.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                String str = AppSettings.currentUrl;
                // Both the share template and the local user must be non-null; otherwise
                // checkNotNull throws NullPointerException before anything is shared.
                Intrinsics.checkNotNull(str);
                WelvirelUser localUser = WelvirelManager.INSTANCE.getLocalUser(false);
                Intrinsics.checkNotNull(localUser);
                // The template's <CODE> token is replaced by the referral code, and each literal
                // backslash followed by n becomes a real newline. For example, a template "Get it"
                // + backslash-n + "<CODE>" with code AB12 becomes "Get it", a line break, then
                // "AB12".
                intent.putExtra("android.intent.extra.TEXT", StringsKt.replace(StringsKt.replace(str, "<CODE>", localUser.referralCode, false), "\\n", "\n", false));
                intent.setType("text/plain");
                occFreeMoneyRegisteredFragment.startActivity(intent);
                return;
            case 9:
                SyraDorFragment syraDorFragment = (SyraDorFragment) this.target;
                int registerNoValue = SyraDorFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(syraDorFragment, "this$0");
                y_2.f(syraDorFragment);
                Analytics.getInstance().log("SyraDorFragment - btnSyraDorSubmit - CLICKED");
                SyraDorViewModel registerViewModel = syraDorFragment.getViewModel();
                // Submission needs canSubmit true, a loaded user, the username confirmed
                // available, no username check running and nothing loading. A null LiveData value
                // fails any of these checks, since it never equals TRUE or FALSE.
                if (Intrinsics.areEqual(registerViewModel.getCanSubmit().getValue(), Boolean.TRUE) && registerViewModel.userLiveData.getValue() != null && Intrinsics.areEqual(registerViewModel.getUsernameAvailable().getValue(), Boolean.TRUE) && Intrinsics.areEqual(registerViewModel.isUsernameChecking().getValue(), Boolean.FALSE) && Intrinsics.areEqual(registerViewModel.getLoadingState().getValue(), Boolean.FALSE)) {
                    // Past that, the referral field must be empty (null or zero length) or
                    // confirmed available; a code that is entered but not confirmed keeps the form
                    // invalid.
                    CharSequence referralCode = registerViewModel.getReferralCode().getValue();
                    if (referralCode == null || referralCode.length() == 0) {
                        isFormValid = true;
                    }
                    if (isFormValid || Intrinsics.areEqual(registerViewModel.getReferralAvailable().getValue(), Boolean.TRUE)) {
                        isFormValid = true;
                    }
                }
                if (isFormValid) {
                    y_2.j(syraDorFragment, "Sending the sms code...");
                    Analytics.getInstance().log("SyraDorFragment - Form is valid - Sending the SMS");
                    // canSubmit is cleared before the SMS is requested, so a second tap fails the
                    // first check until canSubmit is set true again.
                    syraDorFragment.getViewModel().setCanSubmit(false);
                    PhoneAuthOptions.Builder optionsBuilder = PhoneAuthOptions.newBuilder();
                    optionsBuilder.setPhoneNumber(syraDorFragment.getViewModel().getPhoneNumber());
                    // The verification request times out after 120 seconds, and
                    // OccPhoneVerificationCallbacks receives the outcome for this fragment.
                    optionsBuilder.setTimeout(120L, java.util.concurrent.TimeUnit.SECONDS);
                    optionsBuilder.setActivity(syraDorFragment.requireActivity());
                    optionsBuilder.setCallbacks(new OccPhoneVerificationCallbacks(syraDorFragment));
                    PhoneAuthProvider.verifyPhoneNumber(optionsBuilder.build());
                    return;
                }
                y_2.j(syraDorFragment, "Please check you inputs!!!");
                return;
            case 10:
                OccSmsVerificationFragment occSmsVerificationFragment = (OccSmsVerificationFragment) this.target;
                int smsInitialValue = OccSmsVerificationFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(occSmsVerificationFragment, "this$0");
                Analytics.getInstance().log("OccSmsVerificationFragment - btnSmsVerificationSendAgain.setOnClickListener");
                LoginSmsBindingBase binding = occSmsVerificationFragment.binding;
                // A binding that was never set throws UninitializedPropertyAccessException here,
                // before any resend work starts.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The resend button is disabled and the countdown restarted from 120 before the
                // new request is sent.
                binding.btnResend.setEnabled(false);
                occSmsVerificationFragment.countdownSeconds = 120;
                occSmsVerificationFragment.startCountdown();
                PhoneAuthOptions.Builder resendBuilder = PhoneAuthOptions.newBuilder();
                resendBuilder.setPhoneNumber(occSmsVerificationFragment.getViewModel().getPhoneNumber());
                // This resend uses a 90-second timeout and PhoneVerificationCallback, whereas the
                // first send in case 9 uses 120 seconds and OccPhoneVerificationCallbacks.
                resendBuilder.setTimeout(90L, java.util.concurrent.TimeUnit.SECONDS);
                resendBuilder.setActivity(occSmsVerificationFragment.requireActivity());
                resendBuilder.setCallbacks(new PhoneVerificationCallback(occSmsVerificationFragment));
                PhoneAuthProvider.verifyPhoneNumber(resendBuilder.build());
                return;
            case 11:
                OccWinnerFragment occWinnerFragment = (OccWinnerFragment) this.target;
                int winnerDefaultValue = OccWinnerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(occWinnerFragment, "this$0");
                try {
                    // As in case 7, a failed navigation is only logged.
                    NavHostFragment.findNavController(occWinnerFragment).navigate(R.id.action_occWinnerFragment_to_occClaimFormFragment, new Bundle());
                    return;
                } catch (Exception e) {
                    AppLogger.INSTANCE.logException(e);
                    return;
                }
            case 12:
                VpnSettingsFragment vpnSettingsFragment = (VpnSettingsFragment) this.target;
                int vpnZeroDefault = VpnSettingsFragment.ZERO_DEFAULT;
                Intrinsics.checkNotNullParameter(vpnSettingsFragment, "this$0");
                Analytics.getInstance().log("VPN popup menu list menu open");
                ListPopupWindow listPopupWindow = new ListPopupWindow(vpnSettingsFragment.requireActivity());
                // The popup is anchored to the clicked view and shows each server through its
                // toString, using simple_list_item_1 rows.
                listPopupWindow.setAnchorView(view);
                VpnViewModel vpnViewModel = vpnSettingsFragment.viewModel;
                // An unset viewModel throws UninitializedPropertyAccessException; a null server
                // list then fails checkNotNull below.
                if (vpnViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                List servers = vpnViewModel.servers.getValue();
                FragmentActivity vpnActivity = vpnSettingsFragment.requireActivity();
                Intrinsics.checkNotNull(servers);
                listPopupWindow.setAdapter(new ArrayAdapter<>(vpnActivity, android.R.layout.simple_list_item_1, servers));
                listPopupWindow.setModal(true);
                // The selection listener receives the same list instance the adapter shows, so
                // item positions map directly to servers. It also receives the fragment and the
                // popup window.
                listPopupWindow.setOnItemClickListener(new VpnServerSelectListener(servers, vpnSettingsFragment, listPopupWindow));
                listPopupWindow.show();
                return;
            case 13:
                ForceUpdateDialogFragment forceUpdateDialogFragment = (ForceUpdateDialogFragment) this.target;
                int updateZeroDefault = ForceUpdateDialogFragment.ZERO_DEFAULT;
                Intrinsics.checkNotNullParameter(forceUpdateDialogFragment, "this$0");
                // The store app's market link is tried first; if no activity can handle it,
                // ActivityNotFoundException leads to the web link instead. The fallback start is
                // not wrapped in a try, and each path logs only after its startActivity returns.
                try {
                    forceUpdateDialogFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.fennotor")));
                    Analytics.getInstance().log("native Play store app open");
                    return;
                } catch (ActivityNotFoundException unused) {
                    forceUpdateDialogFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.fennotor")));
                    Analytics.getInstance().log("Play store web site open");
                    return;
                }
            // Every clickType outside 0 to 13 lands here and treats the target as the splash
            // screen, so for those values the listener must be built with a SplashFragment.
            default:
                SplashFragment splashFragment = (SplashFragment) this.target;
                int splashDefaultValue = SplashFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(splashFragment, "this$0");
                Analytics.getInstance().log("Splash - btnSplashTryAgain clicked");
                splashFragment.restartSplash();
                return;
        }
    }

    /**
     * Argument order is target first and type second, the reverse of how the fields are declared.
     */
    public ActionClickListener(Object obj, int i) {
        this.clickType = i;
        this.target = obj;
    }
}
