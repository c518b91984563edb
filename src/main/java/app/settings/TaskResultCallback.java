/*
 * Handles the completion of remote function calls with one listener class, whose callbackKind
 * picks the handling branch. Four shared instances, numbered 0 to 3, cover the push id update,
 * keyword logging, a bearer token fetch and the owl winners fetch; any other number takes the same
 * path as 3. Each branch checks task success first: failures log details only when the exception
 * is a FirebaseFunctionsException. Successes either log the result, store a bearer token in
 * BearerTokenStore, or convert and save the owl winners response.
 */
package app.settings;

import android.os.Bundle;

import app.auth.BearerTokenStore;
import app.logging.AppLogger;
import app.pridenex.OwlWinnersSaveCoroutineKt;
import app.pridenex.WelvirelManager;
import app.response.FmBearerTokenResponse;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.repository.firebasefunctions.response.FmOwlWinnersResponse;
import com.google.gson.Gson;
import kotlinx.coroutines.CoroutineScopeKt;
import com.google.gson.internal.y_2;

import analytics.Analytics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctionsException;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class TaskResultCallback implements OnCompleteListener<Object> {
    public static final TaskResultCallback pushIdCallback = new TaskResultCallback(0);
    public static final TaskResultCallback keywordLogCallback = new TaskResultCallback(1);
    public static final TaskResultCallback telsaFenCallback = new TaskResultCallback(2);
    public static final TaskResultCallback owlWinnersCallback = new TaskResultCallback(3);
    /**
     * Fixed at construction and read on every completion to choose a switch branch; values outside
     * 0 to 2 go to the default branch.
     */
    public final int callbackKind;

    public TaskResultCallback(int i) {
        this.callbackKind = i;
    }

    @Override
    public final void onComplete(Task<Object> task) {
        switch (this.callbackKind) {
            // On success the raw result is logged twice, once to Analytics and once through
            // AppLogger.logError, and is not otherwise used.
            case 0: {
                AppSettings appSettings = AppSettings.instance;
                Intrinsics.checkNotNullParameter(task, "task");
                // In every branch, a failed task whose exception is not a FirebaseFunctionsException returns without
                // logging anything.
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    if (exception instanceof FirebaseFunctionsException) {
                        FirebaseFunctionsException functionsException = (FirebaseFunctionsException) exception;
                        FirebaseFunctionsException.Code code = functionsException.getCode();
                        Intrinsics.checkNotNullExpressionValue(code, "e.code");
                        String message = functionsException.getMessage();
                        AppLogger.INSTANCE.log(5, "FirebaseFunctionsException", "code:" + code + " - message:" + message);
                        Analytics.getInstance().log("Error updateDevicePushNotificationId: " + code);
                        return;
                    }
                    return;
                }
                StringBuilder resultMessage = new StringBuilder("updateDevicePushNotificationId success  result:");
                resultMessage.append(task.getResult());
                Analytics.getInstance().log(resultMessage.toString());
                StringBuilder dataMessage = new StringBuilder("updateDevicePushNotificationId Data ");
                dataMessage.append(task.getResult());
                AppLogger.INSTANCE.logError(dataMessage.toString());
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(task, "task");
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    if (exception instanceof FirebaseFunctionsException) {
                        FirebaseFunctionsException functionsException = (FirebaseFunctionsException) exception;
                        FirebaseFunctionsException.Code code = functionsException.getCode();
                        Intrinsics.checkNotNullExpressionValue(code, "e.code");
                        Object details = functionsException.getDetails();
                        AppLogger.INSTANCE.log(5, "FirebaseFunctionsException", "code:" + code + " - details:" + details);
                        Analytics.getInstance().log("Keyword logging - Failed - " + code);
                        // The failure is also reported under the event name error_catch, with a
                        // Bundle holding a fixed screen name and the error text.
                        Bundle bundle = new Bundle();
                        bundle.putString("screen_name", "User Phrase Logger kt 44");
                        bundle.putString("error", "FirebaseFunctionsException\", \"code:" + code + " - details:" + details);
                        com.google.gson.internal.d_2.s("error_catch", bundle);
                        return;
                    }
                    return;
                }
                Analytics.getInstance().log("logUrlAndSearchKeywordToFirebase logging - Success");
                return;
            }
            // Failures here are logged three ways before the error_catch report: AppLogger with
            // code and details, Analytics, and the exception itself through logException.
            case 2: {
                Intrinsics.checkNotNullParameter(task, "task");
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    if (exception instanceof FirebaseFunctionsException) {
                        FirebaseFunctionsException functionsException = (FirebaseFunctionsException) exception;
                        FirebaseFunctionsException.Code code = functionsException.getCode();
                        Intrinsics.checkNotNullExpressionValue(code, "e.code");
                        Object details = functionsException.getDetails();
                        AppLogger.INSTANCE.log(5, "FirebaseFunctionsException", "code:" + code + " - details:" + details);
                        Analytics.getInstance().log("FirebaseFunctionsException - code:" + code + " - details:" + details);
                        AppLogger.INSTANCE.logException(exception);
                        Bundle bundle = new Bundle();
                        bundle.putString("screen_name", "Scam Check Manager");
                        bundle.putString("error", "FirebaseFunctionsException - code:" + code + " - details:" + details);
                        com.google.gson.internal.d_2.s("error_catch", bundle);
                        return;
                    }
                    return;
                }
                // The result is turned into a string and parsed as JSON into
                // FmBearerTokenResponse, and only its token is kept, replacing any earlier value
                // in the static BearerTokenStore.bearerToken. This line sits outside any try, so a
                // parse failure propagates out of onComplete.
                BearerTokenStore.bearerToken = ((FmBearerTokenResponse) new Gson().fromJson(task.getResult().toString(), FmBearerTokenResponse.class)).getToken();
                return;
            }
            // Reached by callbackKind 3, the value owlWinnersCallback uses, and by any other value
            // outside 0 to 2.
            default: {
                WelvirelManager welvirelManager = WelvirelManager.INSTANCE;
                Intrinsics.checkNotNullParameter(task, "task");
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    if (exception instanceof FirebaseFunctionsException) {
                        FirebaseFunctionsException functionsException = (FirebaseFunctionsException) exception;
                        FirebaseFunctionsException.Code code = functionsException.getCode();
                        Intrinsics.checkNotNullExpressionValue(code, "e.code");
                        Object details = functionsException.getDetails();
                        AppLogger.INSTANCE.log(5, "FirebaseFunctionsException", "code:" + code + " - details:" + details);
                        AppLogger.INSTANCE.logException(exception);
                        return;
                    }
                    return;
                }
                try {
                    // Serializing the untyped result with Gson and parsing it back converts
                    // whatever structure the task returned into a typed FmOwlWinnersResponse.
                    String json = new Gson().toJson(task.getResult());
                    FmOwlWinnersResponse fmOwlWinnersResponse = (FmOwlWinnersResponse) new Gson().fromJson(json, FmOwlWinnersResponse.class);
                    if (fmOwlWinnersResponse.isSuccessful()) {
                        // The save coroutine is launched on the IO dispatcher and runs on its own,
                        // while saveLocalWelvirel and the success log run right away, so they can
                        // finish before the coroutine does. An exception thrown inside the
                        // coroutine is not caught by the surrounding try, which covers only work
                        // done on this thread.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> OwlWinnersSaveCoroutineKt.OwlWinnersSaveCoroutine(fmOwlWinnersResponse, continuation));
                        WelvirelManager.INSTANCE.saveLocalWelvirel(y_2.e(fmOwlWinnersResponse.getWelvirel()));
                        Analytics.getInstance().log("getOwlWinners - Success");
                        return;
                    }
                    // An unsuccessful response only logs the server's error message.
                    // WelvirelManager is not notified.
                    Analytics.getInstance().log("getOwlWinners - " + fmOwlWinnersResponse.getErrorMessage());
                    return;
                } catch (Exception e) {
                    AppLogger.INSTANCE.logException(e);
                    return;
                }
            }
        }
    }
}
