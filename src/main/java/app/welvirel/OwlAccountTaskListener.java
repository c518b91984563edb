/*
 * Handles the completion of Firebase callable-function tasks and writes each outcome into a Kotlin
 * Ref.ObjectRef that the caller supplies and reads after the task finishes. The id given at
 * construction picks one of six branches. Branch 0 stores the raw JSON of the result. Branches 1–3
 * parse register-user, delete-account and claim-prize responses with Gson. Branch 4 and any other
 * id store a cache_key string taken from a map result. Failures that are
 * FirebaseFunctionsException are logged with their code and details, and the account branches also
 * push parsed users and welvirels into WelvirelManager.INSTANCE.
 */
package app.welvirel;

import android.os.Bundle;


import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.functions.FirebaseFunctionsException;
import com.google.gson.Gson;
import com.google.gson.internal.d_2;
import com.google.gson.internal.y_2;

import crashlytics.CrashlyticsLogger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.logging.AppLogger;

import app.binding.SettingsMapper;



import app.pridenex.WelvirelManager;

import app.response.BaseResponse;
import app.response.FmWelvirelClaimPrizeResponse;
import app.response.FmWelvirelUserDeleteAccountResponse;
import app.response.FmRegisterWelvirelUserResponse;

import analytics.Analytics;

import java.util.HashMap;

public final class OwlAccountTaskListener implements OnCompleteListener {
    // Selects which of the merged callbacks this instance runs.
    public final int id;
    /**
     * Box shared with the caller, who reads element after completion. Branch 0 writes it on both
     * success and failure, but the other branches leave it unchanged on a failed task, so the
     * caller then still sees whatever value it held before.
     */
    public final Ref.ObjectRef holder;

    /**
     * Both arguments are stored as given and i is not range-checked, so any id other than 0 to 4
     * runs the default branch of onComplete.
     */
    public OwlAccountTaskListener(Ref.ObjectRef objectRef, int i) {
        this.id = i;
        this.holder = objectRef;
    }

    @Override
    public final void onComplete(Task task) {
        // str and logger are shared by branches 1 and 3, so that their success and failure paths
        // can end in a single logger.log(str) call.
        String str;
        CrashlyticsLogger logger;
        // Every branch ends in a return, so no case falls through into the next one.
        switch (this.id) {
            case 0:
                Ref.ObjectRef objectRef = this.holder;
                // Starts as null, so a failed task stores null and the caller can tell a failure
                // from a result. For example, a successful result of the map {a=1} stores the
                // string {"a":1}.
                String json = null;
                if (task.isSuccessful()) {
                    json = new Gson().toJson(task.getResult());
                } else {
                    Exception exception = task.getException();
                    // Only a FirebaseFunctionsException is logged here; any other exception type,
                    // or a failure with no exception, passes silently and just leaves null in the
                    // holder.
                    if (exception instanceof FirebaseFunctionsException) {
                        FirebaseFunctionsException firebaseFunctionsException = (FirebaseFunctionsException) exception;
                        FirebaseFunctionsException.Code code = firebaseFunctionsException.getCode();
                        Object details = firebaseFunctionsException.getDetails();
                        AppLogger.INSTANCE.log(5, "FirebaseFunctionsException", "code:" + code + " - details:" + details);
                        Analytics.getLogger().log("On getVpnServerList - Error - code" + code + " - details:" + details);
                        // The error text goes three ways: the app log, the analytics logger, and a
                        // Bundle with screen_name and error keys passed to d_2.s under the name
                        // error_catch.
                        Bundle bundle = new Bundle();
                        bundle.putString("screen_name", "KDRepository");
                        bundle.putString("error", "On getVpnServerList - Error - code" + code + " - details:" + details);
                        d_2.s("error_catch", bundle);
                    }
                }
                objectRef.element = json;
                return;
            case 1:
                Ref.ObjectRef objectRef2 = this.holder;
                WelvirelManager welvirelManager = WelvirelManager.INSTANCE;
                // On failure this branch neither writes the holder nor touches WelvirelManager.
                // Only a FirebaseFunctionsException gets logged, and any other failure returns
                // with no trace.
                if (!task.isSuccessful()) {
                    Exception exception2 = task.getException();
                    if (exception2 instanceof FirebaseFunctionsException) {
                        FirebaseFunctionsException firebaseFunctionsException2 = (FirebaseFunctionsException) exception2;
                        FirebaseFunctionsException.Code code2 = firebaseFunctionsException2.getCode();
                        Object details2 = firebaseFunctionsException2.getDetails();
                        AppLogger appLogger = AppLogger.INSTANCE;
                        appLogger.log(5, "FirebaseFunctionsException", "code:" + code2 + " - details:" + details2);
                        appLogger.logException(exception2);
                        return;
                    }
                    return;
                }
                // The raw result is logged before the try, so the unparsed payload is recorded
                // even when the Gson conversion below fails.
                AppLogger.INSTANCE.log(5, "registerWelvirelUser Data", task.getResult().toString());
                try {
                    // The JSON round trip turns the callable result into
                    // FmRegisterWelvirelUserResponse; the holder is set before any save.
                    objectRef2.element = new Gson().fromJson(new Gson().toJson(task.getResult()), FmRegisterWelvirelUserResponse.class);
                    Object parsed = this.holder.element;
                    // Throws into the catch if Gson produced null. For example, a null result
                    // serialises to the text null, which parses back to a null response, so
                    // nothing is saved.
                    Intrinsics.checkNotNull(parsed);
                    if (((FmRegisterWelvirelUserResponse) parsed).isSuccessful()) {
                        Object registered = this.holder.element;
                        Intrinsics.checkNotNull(registered);
                        app.firebase.model.WelvirelUser user = ((FmRegisterWelvirelUserResponse) registered).getUser();
                        // The server user is converted with SettingsMapper.toCompactSettings
                        // before saving. This runs only on a success response, so a failure
                        // response never calls saveLocalUser.
                        welvirelManager.saveLocalUser(SettingsMapper.toCompactSettings(user));
                        logger = Analytics.getLogger();
                        str = "registerWelvirelUser - Success";
                    } else {
                        logger = Analytics.getLogger();
                        StringBuilder builder = new StringBuilder().append("registerWelvirelUser - ");
                        BaseResponse baseResponse = (FmRegisterWelvirelUserResponse) this.holder.element;
                        // A null response or error message appends the text null, giving for
                        // example "registerWelvirelUser - null".
                        builder.append(baseResponse != null ? baseResponse.getErrorMessage() : null);
                        str = builder.toString();
                    }
                    logger.log(str);
                    FmRegisterWelvirelUserResponse fmRegisterWelvirelUserResponse = (FmRegisterWelvirelUserResponse) this.holder.element;
                    app.firebase.model.Welvirel welvirel;
                    // Saved whether or not registration succeeded, with null when the response has
                    // no welvirel.
                    welvirelManager.saveLocalWelvirel((fmRegisterWelvirelUserResponse == null || (welvirel = fmRegisterWelvirelUserResponse.getWelvirel()) == null) ? null : y_2.e(welvirel));
                    return;
                } catch (Exception e) {
                    AppLogger.INSTANCE.logException(e);
                    return;
                }
            case 2:
                Ref.ObjectRef objectRef3 = this.holder;
                WelvirelManager welvirelManager2 = WelvirelManager.INSTANCE;
                if (!task.isSuccessful()) {
                    Exception exception3 = task.getException();
                    if (exception3 instanceof FirebaseFunctionsException) {
                        FirebaseFunctionsException firebaseFunctionsException3 = (FirebaseFunctionsException) exception3;
                        FirebaseFunctionsException.Code code3 = firebaseFunctionsException3.getCode();
                        Object details3 = firebaseFunctionsException3.getDetails();
                        AppLogger appLogger2 = AppLogger.INSTANCE;
                        appLogger2.log(5, "FirebaseFunctionsException", "code:" + code3 + " - details:" + details3);
                        appLogger2.logException(exception3);
                        return;
                    }
                    return;
                }
                AppLogger.INSTANCE.log(5, "welvirelUserDeleteAccount Data", task.getResult().toString());
                try {
                    // Same JSON round trip as registration, here producing
                    // FmWelvirelUserDeleteAccountResponse, and the holder is written before any
                    // check can throw.
                    objectRef3.element = new Gson().fromJson(new Gson().toJson(task.getResult()), FmWelvirelUserDeleteAccountResponse.class);
                    Object parsed2 = this.holder.element;
                    Intrinsics.checkNotNull(parsed2);
                    app.firebase.model.Welvirel pridenex = ((FmWelvirelUserDeleteAccountResponse) parsed2).getWelvirel();
                    // A response without an welvirel throws here into the catch, so neither
                    // the local cleanup nor the Firebase user deletion below runs.
                    Intrinsics.checkNotNull(pridenex);
                    // Saved before the success check, so a failed deletion still replaces the
                    // stored welvirel.
                    welvirelManager2.saveLocalWelvirel(y_2.e(pridenex));
                    Object deleted = this.holder.element;
                    Intrinsics.checkNotNull(deleted);
                    // The user is cleared only on a success response; a failure response keeps the
                    // stored user and the online state as they were.
                    if (((FmWelvirelUserDeleteAccountResponse) deleted).isSuccessful()) {
                        // The local state goes offline and the stored user is cleared before the
                        // Firebase user deletion is dispatched. This branch returns right after
                        // dispatching and does not wait for the deletion's outcome.
                        // A failed deletion is logged when its outcome arrives.
                        welvirelManager2.setOffline();
                        welvirelManager2.saveLocalUser(null);
                        Analytics.getLogger().log("welvirelUserDeleteAccount - Success");
                        // Deletes the signed-in Firebase user as well.
                        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                        // With no signed-in Firebase user, only the local cleanup and the success
                        // log happen.
                        if (firebaseUser != null) {
                            firebaseUser.delete().addOnCompleteListener(deleteTask -> {
                                // Only a failed deletion is reported; a successful one produces no
                                // further log.
                                if (!deleteTask.isSuccessful()) {
                                    Analytics.getLogger().log("welvirelUserDeleteAccount - Firebase user deletion failed");
                                    AppLogger.INSTANCE.logException(deleteTask.getException());
                                }
                            });
                            return;
                        }
                        return;
                    }
                    // A failure response is only logged with the server's error message, after the
                    // welvirel has already been saved above.
                    CrashlyticsLogger logger2 = Analytics.getLogger();
                    StringBuilder builder2 = new StringBuilder().append("welvirelUserDeleteAccount - ");
                    BaseResponse baseResponse2 = (FmWelvirelUserDeleteAccountResponse) this.holder.element;
                    builder2.append(baseResponse2 != null ? baseResponse2.getErrorMessage() : null);
                    logger2.log(builder2.toString());
                    return;
                } catch (Exception e2) {
                    AppLogger.INSTANCE.logException(e2);
                    return;
                }
            case 3:
                Ref.ObjectRef objectRef4 = this.holder;
                WelvirelManager welvirelManager3 = WelvirelManager.INSTANCE;
                if (!task.isSuccessful()) {
                    Exception exception4 = task.getException();
                    if (exception4 instanceof FirebaseFunctionsException) {
                        FirebaseFunctionsException firebaseFunctionsException4 = (FirebaseFunctionsException) exception4;
                        FirebaseFunctionsException.Code code4 = firebaseFunctionsException4.getCode();
                        Object details4 = firebaseFunctionsException4.getDetails();
                        AppLogger appLogger3 = AppLogger.INSTANCE;
                        appLogger3.log(5, "FirebaseFunctionsException", "code:" + code4 + " - details:" + details4);
                        appLogger3.logException(exception4);
                        return;
                    }
                    return;
                }
                // The raw result is logged before parsing, as in the other account branches.
                AppLogger.INSTANCE.log(5, "claim Data", task.getResult().toString());
                try {
                    objectRef4.element = new Gson().fromJson(new Gson().toJson(task.getResult()), FmWelvirelClaimPrizeResponse.class);
                    Object parsed3 = this.holder.element;
                    Intrinsics.checkNotNull(parsed3);
                    // The claim outcome is only logged; unlike branches 1 and 2, this branch saves
                    // nothing to WelvirelManager, and the caller gets the parsed response through
                    // the holder.
                    if (((FmWelvirelClaimPrizeResponse) parsed3).isSuccessful()) {
                        logger = Analytics.getLogger();
                        str = "claimWelvirelPrize - Success";
                    } else {
                        logger = Analytics.getLogger();
                        StringBuilder builder3 = new StringBuilder().append("claimWelvirelPrize - ");
                        BaseResponse baseResponse3 = (FmWelvirelClaimPrizeResponse) this.holder.element;
                        builder3.append(baseResponse3 != null ? baseResponse3.getErrorMessage() : null);
                        str = builder3.toString();
                    }
                    logger.log(str);
                    return;
                } catch (Exception e3) {
                    AppLogger.INSTANCE.logException(e3);
                    return;
                }
            case 4:
                Ref.ObjectRef objectRef5 = this.holder;
                // On failure the holder keeps its earlier value, and only a
                // FirebaseFunctionsException is reported, tagged with the screen_name "NFT Theme
                // Features Manager".
                if (!task.isSuccessful()) {
                    Exception exception5 = task.getException();
                    if (exception5 instanceof FirebaseFunctionsException) {
                        FirebaseFunctionsException firebaseFunctionsException5 = (FirebaseFunctionsException) exception5;
                        FirebaseFunctionsException.Code code5 = firebaseFunctionsException5.getCode();
                        Object details5 = firebaseFunctionsException5.getDetails();
                        AppLogger.INSTANCE.log(5, "FirebaseFunctionsException", "code:" + code5 + " - details:" + details5);
                        Analytics.getLogger().log("getNFTOwlCacheKeyByWalletUserAddress - error - code:" + code5 + " - details:" + details5);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("screen_name", "NFT Theme Features Manager");
                        bundle2.putString("error", "On getNFTOwlCacheKeyByWalletUserAddress - Error - code" + code5 + " - details:" + details5);
                        d_2.s("error_catch", bundle2);
                    }
                } else {
                    Object result = task.getResult();
                    Intrinsics.checkNotNull(result);
                    // The result is handled as a HashMap and only its cache_key entry is read; any
                    // other entries are ignored.
                    Object cacheKey = ((HashMap) result).get("cache_key");
                    // A missing or null cache_key becomes the empty string. For example, a result
                    // of {} stores "", so a successful task never leaves null in the holder.
                    if (cacheKey == null) {
                        cacheKey = "";
                    }
                    objectRef5.element = (String) cacheKey;
                    // A success log that only this branch writes; the default branch logs an end
                    // line instead.
                    Analytics.getLogger().log("On getNFTOwlCacheKeyByWalletUserAddress - SUCCESS");
                }
                return;
            default:
                // Same cache_key extraction as branch 4, but the analytics message carries only
                // the code, and the error bundle uses a different screen_name.
                Ref.ObjectRef objectRef6 = this.holder;
                if (!task.isSuccessful()) {
                    Exception exception6 = task.getException();
                    if (exception6 instanceof FirebaseFunctionsException) {
                        FirebaseFunctionsException firebaseFunctionsException6 = (FirebaseFunctionsException) exception6;
                        FirebaseFunctionsException.Code code6 = firebaseFunctionsException6.getCode();
                        Object details6 = firebaseFunctionsException6.getDetails();
                        AppLogger.INSTANCE.log(5, "FirebaseFunctionsException", "code:" + code6 + " - details:" + details6);
                        Analytics.getLogger().log("on getNFTOwlCacheKeyByWalletUserAddress  Error  code:" + code6);
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("screen_name", "Fennotor Themes View Model");
                        bundle3.putString("error", "On getNFTOwlCacheKeyByWalletUserAddress - Error - code" + code6 + " - details:" + details6);
                        d_2.s("error_catch", bundle3);
                    }
                } else {
                    // As in branch 4, a missing cache_key is stored as "" rather than null.
                    Object result2 = task.getResult();
                    Intrinsics.checkNotNull(result2);
                    Object cacheKey2 = ((HashMap) result2).get("cache_key");
                    if (cacheKey2 == null) {
                        cacheKey2 = "";
                    }
                    objectRef6.element = (String) cacheKey2;
                }
                // Runs after both success and failure, so every completion of this branch writes
                // one end line to analytics.
                Analytics.getLogger().log("on getNFTOwlCacheKeyByWalletUserAddress  End");
                return;
        }
    }
}
