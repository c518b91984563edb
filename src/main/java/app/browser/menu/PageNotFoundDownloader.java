/*
 * Coroutine body that fetches page-not-found content from the URL held in AppSettings and leaves
 * the text in AppSettings.lastRequestId. It makes one synchronous HTTP call through
 * PageNotFoundHelper.mutex and reads the body line by line. It returns Boolean TRUE when the whole
 * body was read, or FALSE when reading failed with an IOException. Once a response exists it is
 * closed on both the normal path and the throwing path.
 */
package app.browser.menu;

import kotlinx.coroutines.CoroutineScope;

import analytics.Analytics;

import app.settings.AppSettings;


import kotlin.Unit;

import ig.HttpCall;
import ig.HttpRequest;
import ig.HttpResponse;
import ig.HttpResponseBody;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import kotlin.coroutines.Continuation;


import app.logging.AppLogger;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;

@DebugMetadata(c = "com.fennotor.ui.browser.KD404Helper$downloadPageNotFound$2", f = "KD404Helper.kt", l = {}, m = "invokeSuspend")
public final class PageNotFoundDownloader extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PageNotFoundDownloader)(Object)this.create(((CoroutineScope)scope), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppSettings appSettings = AppSettings.instance;
        String url = AppSettings.pageNotFoundUrl;
        AppLogger.INSTANCE.logError("KD404Helper downloadPageNotFound url: " + url);
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url(url);
        HttpRequest request = builder.build();
        // execute blocks until the response arrives and sits outside the try, so a failure here
        // propagates with nothing to close.
        HttpResponse response = ((HttpCall)PageNotFoundHelper.mutex.newCall(request)).execute();
        Boolean downloaded;
        try {
            HttpResponseBody body;
            // A null body passes null to InputStreamReader, which throws; the outer catch then
            // closes the response and rethrows.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader((body = response.body) == null ? null : body.byteStream()));
            try {
                // Lines are joined without separators because readLine strips line endings: a body
                // of "a\nb\n" sets lastRequestId to "", then "a", then "ab".
                String s = "";
                while(true) {
                    // lastRequestId is written at the start of each pass, so after a read failure
                    // it holds the lines read before the error.
                    AppSettings.lastRequestId = s;
                    String line = bufferedReader.readLine();
                    if(line == null) {
                        break;
                    }
                    AppSettings settings = AppSettings.instance;
                    s = AppSettings.lastRequestId + line;
                }
                Analytics.getInstance().log("On KD404Helper - downloadPageNotFound - Success");
                AppLogger.INSTANCE.logError("On KD404Helper - downloadPageNotFound - Success");
                downloaded = Boolean.TRUE;
            }
            catch(IOException e) {
                AppLogger.INSTANCE.logException(e);
                Analytics.getInstance().log("Error - On KD404Helper - downloadPageNotFound - " + e.getMessage());
                downloaded = Boolean.FALSE;
            }
        }
        catch(Throwable throwable) {
            CloseableKt.closeFinally(response, throwable);
            throw throwable;
        }
        CloseableKt.closeFinally(response, null);
        return downloaded;
    }

    public PageNotFoundDownloader(Continuation<? super PageNotFoundDownloader> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PageNotFoundDownloader((Continuation) completion);
    }
}
