/*
 * Fetches text from the url in AppSettings.nftPageUrl and stores it in
 * AppSettings.pageNotFoundNFTCache, as the body of a coroutine. invokeSuspend hands the url to a
 * request builder, passes the built request to PageNotFoundHelper.mutex, and reads the result's
 * body stream line by line into the cache. It reports through AppLogger and Analytics. It returns
 * TRUE when the stream was read to its end and FALSE when reading failed with an IOException.
 * invoke and create each build a fresh instance around the given continuation, so every run starts
 * with no state of its own.
 */
package app.browser.menu;

import app.logging.AppLogger;

import app.settings.AppSettings;

import analytics.Analytics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import kotlin.io.CloseableKt;
import kotlin.Unit;

/* compiled from: KD404Helper.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.fennotor.ui.browser.KD404Helper$downloadPageNotFoundNft$2", f = "KD404Helper.kt", l = {}, m = "invokeSuspend")
public final class PageNotFoundNftFetcher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // The first argument is ignored and a new instance is started with Unit, so calling invoke
    // twice runs two separate fetches.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        return new PageNotFoundNftFetcher(continuation).invokeSuspend(Unit.INSTANCE);
    }

    // The arity of 2 matches the two arguments invoke takes.
    public PageNotFoundNftFetcher(kotlin.coroutines.Continuation<? super PageNotFoundNftFetcher> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
    }

    // Like invoke, this drops the first argument and keeps only the continuation.
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PageNotFoundNftFetcher((kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any request is built.
        kotlin.ResultKt.throwOnFailure(obj);
        String url = AppSettings.nftPageUrl;
        String str = "KD404Helper downloadPageNotFoundNft url: " + url;
        AppLogger.INSTANCE.logError(str);
        ig.a0_2.a_2 builder = new ig.a0_2.a_2();
        builder.g(url);
        ig.a0_2 request = builder.a();
        ig.e0_2 execute = ((ig.z_2) PageNotFoundHelper.mutex.a(request)).a();
        Boolean result;
        try {
            ig.f0_2 it = execute.B;
            InputStream inputStream = null;
            if (it != null) {
                inputStream = it.a();
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            try {
                String str2 = "";
                // The cache holds the text read so far; lines are joined without separators
                while (true) {
                    AppSettings appSettings = AppSettings.instance;
                    AppSettings.pageNotFoundNFTCache = str2;
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    // Each pass appends the new line to the stored text; for lines "ab" then "cd"
                    // the cache goes from "" to "ab" to "abcd".
                    StringBuilder sb = new StringBuilder();
                    AppSettings appSettings2 = AppSettings.instance;
                    sb.append(AppSettings.pageNotFoundNFTCache);
                    sb.append(readLine);
                    str2 = sb.toString();
                }
                StringBuilder sb2 = new StringBuilder();
                sb2.append("KDAppData.pageNotFoundNFTCache:\n");
                AppSettings appSettings3 = AppSettings.instance;
                sb2.append(AppSettings.pageNotFoundNFTCache);
                AppLogger.INSTANCE.logError(sb2.toString());
                Analytics instance = Analytics.getInstance();
                instance.log("On KD404Helper - downloadPageNotFoundNft - Success");
                AppLogger.INSTANCE.logError("On KD404Helper - downloadPageNotFoundNft - Success");
                result = Boolean.TRUE;
            } catch (IOException e) {
                // A read failure leaves the cache holding the text of the lines read before it,
                // and the result becomes FALSE.
                AppLogger.INSTANCE.logException(e);
                Analytics instance2 = Analytics.getInstance();
                instance2.log("Error - On KD404Helper - downloadPageNotFoundNft - " + e.getMessage());
                result = Boolean.FALSE;
            }
        } catch (Throwable th) {
            // Any other throwable is rethrown after the result is closed; closeFinally attaches a
            // failure during close to it as suppressed instead of replacing it.
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(execute, th);
            }
        }
        // On the normal path the close has no cause, so a failure during close propagates instead
        // of the result.
        CloseableKt.closeFinally(execute, null);
        return result;
    }
}
