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
    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        return new PageNotFoundNftFetcher(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public PageNotFoundNftFetcher(kotlin.coroutines.Continuation<? super PageNotFoundNftFetcher> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PageNotFoundNftFetcher((kotlin.coroutines.Continuation) continuation);
    }

    // Reads the configured page into AppSettings.pageNotFoundNFTCache and returns TRUE, or FALSE
    // if an IOException occurs while reading.
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        String url = AppSettings.nftPageUrl;
        String str = "KD404Helper downloadPageNotFoundNft url: " + url;
        AppLogger.INSTANCE.logError(str);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(url);
        okhttp3.Request request = builder.build();
        // If this call throws, no response exists yet, so there is nothing for h9.a_2.h to
        // receive.
        okhttp3.Response execute = KD404Helper.execute(request);
        Boolean result;
        try {
            okhttp3.ResponseBody it = execute.body();
            InputStream inputStream = null;
            if (it != null) {
                inputStream = it.byteStream();
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            try {
                String str2 = "";
                // The cache holds the text read so far; lines are joined without separators
                while (true) {
                    AppSettings appSettings = AppSettings.instance;
                    // The cache is written on every pass, so other readers see partial text while
                    // the download is running.
                    AppSettings.pageNotFoundNFTCache = str2;
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    StringBuilder sb = new StringBuilder();
                    AppSettings appSettings2 = AppSettings.instance;
                    // Reading the cache here matches str2, because it was set to str2 just before
                    // readLine.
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
                AppLogger.INSTANCE.logException(e);
                Analytics instance2 = Analytics.getInstance();
                instance2.log("Error - On KD404Helper - downloadPageNotFoundNft - " + e.getMessage());
                result = Boolean.FALSE;
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(execute, th);
            }
        }
        // The normal path makes the same call with a null throwable.
        CloseableKt.closeFinally(execute, null);
        return result;
    }
}
