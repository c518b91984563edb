/*
 * Handles the completion of Firebase callable tasks and stores each outcome in a Ref.ObjectRef
 * that the caller supplies, with the constructor's id selecting the branch. Ids 0 to 2 store the
 * Gson JSON of a successful result, or null on failure, and differ only in their log labels and
 * screen names. Id 3 parses a welvirel response and saves its user and welvirel through
 * WelvirelManager.INSTANCE, while any other id parses a login response the same way. In the saving
 * branches the holder keeps the parsed response, and a failed task leaves both the holder and the
 * local storage unchanged.
 */
package app.welvirel;

import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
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
import app.response.FmWelvirelResponse;
import app.response.FmWelvirelUserLoginResponse;

import analytics.Analytics;


public final class OwlTaskListener implements OnCompleteListener {
    // Selects which of the merged callbacks this instance runs.
    public final int id;
    /**
     * Box shared with the caller. Ids 0 to 2 always write it, storing null on failure, while id 3
     * and the login branch write it only after a successful task.
     */
    public final Ref.ObjectRef holder;

    /**
     * The id is not range-checked; any value other than 0 to 3 runs the login branch.
     */
    public OwlTaskListener(Ref.ObjectRef objectRef, int i) {
        this.id = i;
        this.holder = objectRef;
    }

    @Override
    public final void onComplete(Task task) {
        // Holds the JSON for ids 0 to 2 and stays null when the task fails, so that null is what
        // reaches the holder.
        Object obj = null;
        // Stays null unless a response carries an welvirel, and that null is still passed to
        // saveLocalWelvirel.
        app.model.Welvirel welvirel = null;
        // Each case returns, so only one branch runs per completion, and the shared welvirel local
        // is set by at most one of them.
        switch (id) {
            case 0:
                Ref.ObjectRef objectRef = holder;
                if (task.isSuccessful()) {
                    // The whole result is serialised as is; no typed parsing happens here, so the
                    // caller gets the raw JSON text.
                    obj = new Gson().toJson(task.getResult());
                } else {
                    Exception exception = task.getException();
                    if (exception instanceof FirebaseFunctionsException) {
                        FirebaseFunctionsException firebaseFunctionsException = (FirebaseFunctionsException) exception;
                        FirebaseFunctionsException.Code code = firebaseFunctionsException.getCode();
                        Object details = firebaseFunctionsException.getDetails();
                        AppLogger.INSTANCE.log(5, "FirebaseFunctionsException", "code:" + code + " - details:" + details);
                        Analytics.getLogger().log("On getAllNFTOwls - Error - code" + code + " - details:" + details);
                        Bundle bundle = new Bundle();
                        bundle.putString("screen_name", "KDRepository");
                        bundle.putString("error", "On getAllNFTOwls - Error - code" + code + " - details:" + details);
                        d_2.s("error_catch", bundle);
                    }
                }
                objectRef.element = obj;
                return;
            // Like case 0 on success; on failure it also writes "res: null" to the error log, even
            // when the exception is not a FirebaseFunctionsException.
            case 1:
                Ref.ObjectRef objectRef2 = holder;
                if (task.isSuccessful()) {
                    obj = new Gson().toJson(task.getResult());
                } else {
                    Exception exception2 = task.getException();
                    if (exception2 instanceof FirebaseFunctionsException) {
                        FirebaseFunctionsException firebaseFunctionsException2 = (FirebaseFunctionsException) exception2;
                        FirebaseFunctionsException.Code code2 = firebaseFunctionsException2.getCode();
                        Object details2 = firebaseFunctionsException2.getDetails();
                        AppLogger.INSTANCE.log(5, "FirebaseFunctionsException", "code:" + code2 + " - details:" + details2);
                        Analytics.getLogger().log("On getMostVisitedWebsites - Error - code" + code2 + " - details:" + details2);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("screen_name", "SearchSuggestionsManager");
                        bundle2.putString("error", "On getMostVisitedWebsites - Error - code" + code2 + " - details:" + details2);
                        d_2.s("error_catch", bundle2);
                    }
                    AppLogger.INSTANCE.logError("res: null");
                }
                objectRef2.element = obj;
                return;
            // Same shape as case 1, with its own log labels and screen_name.
            case 2:
                Ref.ObjectRef objectRef3 = holder;
                if (task.isSuccessful()) {
                    obj = new Gson().toJson(task.getResult());
                } else {
                    Exception exception3 = task.getException();
                    if (exception3 instanceof FirebaseFunctionsException) {
                        FirebaseFunctionsException firebaseFunctionsException3 = (FirebaseFunctionsException) exception3;
                        FirebaseFunctionsException.Code code3 = firebaseFunctionsException3.getCode();
                        Object details3 = firebaseFunctionsException3.getDetails();
                        AppLogger.INSTANCE.log(5, "FirebaseFunctionsException", "code:" + code3 + " - details:" + details3);
                        Analytics.getLogger().log("On getSupportedDordaFenExtensions - Error - code" + code3 + " - details:" + details3);
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("screen_name", "DordaFenManager");
                        bundle3.putString("error", "On getSupportedDordaFenExtensions - Error - code" + code3 + " - details:" + details3);
                        d_2.s("error_catch", bundle3);
                    }
                    AppLogger.INSTANCE.logError("res: null");
                }
                objectRef3.element = obj;
                return;
            case 3:
                Ref.ObjectRef objectRef4 = holder;
                WelvirelManager welvirelManager = WelvirelManager.INSTANCE;
                // A failed task returns before parsing, so the holder and the stored user and
                // welvirel keep their earlier values.
                if (!task.isSuccessful()) {
                    Exception exception4 = task.getException();
                    if (exception4 instanceof FirebaseFunctionsException) {
                        FirebaseFunctionsException firebaseFunctionsException4 = (FirebaseFunctionsException) exception4;
                        FirebaseFunctionsException.Code code4 = firebaseFunctionsException4.getCode();
                        Object details4 = firebaseFunctionsException4.getDetails();
                        AppLogger.INSTANCE.log(5, "FirebaseFunctionsException", "code:" + code4 + " - details:" + details4);
                        Analytics.getLogger().log("getWelvirel - code:" + code4 + " - details:" + details4);
                    }
                    AppLogger appLogger = AppLogger.INSTANCE;
                    // A failed task may carry no exception (for example when it is cancelled);
                    // then there is nothing to log here.
                    if (exception4 != null) {
                        appLogger.logException(exception4);
                    }
                    return;
                }
                try {
                    // The JSON round trip turns the untyped callable result into
                    // FmWelvirelResponse. The holder is set before the saves, so it keeps the
                    // parsed response even if a later step throws.
                    objectRef4.element = new Gson().fromJson(new Gson().toJson(task.getResult()), FmWelvirelResponse.class);
                    // The parsed response is written to the error log through its toString, on
                    // every successful task.
                    AppLogger.INSTANCE.logError("getWelvirel response:" + objectRef4.element);
                    FmWelvirelResponse response = (FmWelvirelResponse) objectRef4.element;
                    app.firebase.model.WelvirelUser welvirelUser;
                    app.model.WelvirelUser localUser;
                    // Without a user in the response, null is passed to saveLocalUser, so the
                    // stored user is not kept from before.
                    if (response != null && (welvirelUser = response.getUser()) != null) {
                        localUser = SettingsMapper.toCompactSettings(welvirelUser);
                    } else {
                        localUser = null;
                    }
                    // The user is saved before the welvirel, so if the welvirel conversion throws,
                    // the new user is already stored.
                    welvirelManager.saveLocalUser(localUser);
                    FmWelvirelResponse response2 = (FmWelvirelResponse) objectRef4.element;
                    if (response2 != null) {
                        app.firebase.model.Welvirel pridenex = response2.getWelvirel();
                        if (pridenex != null) {
                            welvirel = y_2.e(pridenex);
                        }
                    }
                    welvirelManager.saveLocalWelvirel(welvirel);
                    Analytics.getLogger().log("getWelvirel - success");
                } catch (Exception e) {
                    AppLogger.INSTANCE.logException(e);
                    Analytics.getLogger().log("getWelvirel - Exception - " + e.getMessage());
                }
                return;
            default:
                Ref.ObjectRef objectRef5 = holder;
                WelvirelManager welvirelManager2 = WelvirelManager.INSTANCE;
                // A failed login stores nothing, and only a FirebaseFunctionsException is logged,
                // with its code and details.
                if (!task.isSuccessful()) {
                    Exception exception5 = task.getException();
                    if (exception5 instanceof FirebaseFunctionsException) {
                        FirebaseFunctionsException firebaseFunctionsException5 = (FirebaseFunctionsException) exception5;
                        FirebaseFunctionsException.Code code5 = firebaseFunctionsException5.getCode();
                        Object details5 = firebaseFunctionsException5.getDetails();
                        AppLogger appLogger2 = AppLogger.INSTANCE;
                        appLogger2.log(5, "FirebaseFunctionsException", "code:" + code5 + " - details:" + details5);
                        appLogger2.logException(exception5);
                        return;
                    }
                    return;
                }
                // The raw result is logged before the try, so it is recorded even if parsing
                // fails.
                AppLogger.INSTANCE.log(5, "FmWelvirelUserLoginResponse Data", task.getResult().toString());
                try {
                    objectRef5.element = new Gson().fromJson(new Gson().toJson(task.getResult()), FmWelvirelUserLoginResponse.class);
                    Object parsed = objectRef5.element;
                    // A null parse, for example from a null result serialising to the text null,
                    // throws here into the catch, and nothing is saved.
                    Intrinsics.checkNotNull(parsed);
                    CrashlyticsLogger logger;
                    String message;
                    // The user is saved only when the server reports success, but the welvirel
                    // below is saved either way.
                    if (((FmWelvirelUserLoginResponse) parsed).isSuccessful()) {
                        FmWelvirelUserLoginResponse loginResponse = (FmWelvirelUserLoginResponse) objectRef5.element;
                        app.firebase.model.WelvirelUser user;
                        app.model.WelvirelUser localUser2;
                        if (loginResponse != null && (user = loginResponse.getUser()) != null) {
                            localUser2 = SettingsMapper.toCompactSettings(user);
                        } else {
                            localUser2 = null;
                        }
                        // Null goes to saveLocalUser when a success response has no user.
                        welvirelManager2.saveLocalUser(localUser2);
                        logger = Analytics.getLogger();
                        message = "welvirelUserLogin - Success";
                    } else {
                        logger = Analytics.getLogger();
                        StringBuilder builder = new StringBuilder().append("welvirelUserLogin - ");
                        BaseResponse baseResponse = (FmWelvirelUserLoginResponse) objectRef5.element;
                        // A null error message appends the text null, for example
                        // "welvirelUserLogin - null".
                        builder.append(baseResponse != null ? baseResponse.getErrorMessage() : null);
                        message = builder.toString();
                    }
                    logger.log(message);
                    // The holder is read again because the welvirel is saved for both success and
                    // failure responses.
                    FmWelvirelUserLoginResponse fmWelvirelUserLoginResponse = (FmWelvirelUserLoginResponse) objectRef5.element;
                    if (fmWelvirelUserLoginResponse != null) {
                        app.firebase.model.Welvirel welvirel3 = fmWelvirelUserLoginResponse.getWelvirel();
                        if (welvirel3 != null) {
                            welvirel = y_2.e(welvirel3);
                        }
                    }
                    // Called for both success and failure responses, with null when no
                    // welvirel was returned.
                    welvirelManager2.saveLocalWelvirel(welvirel);
                    return;
                } catch (Exception e2) {
                    // Conversion and save errors are only logged, and unlike case 3, nothing is
                    // sent to analytics.
                    AppLogger.INSTANCE.logException(e2);
                    return;
                }
        }
    }
}
