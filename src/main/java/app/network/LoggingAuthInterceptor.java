package app.network;

import config.AppBuildConfig;
import app.logging.AppLogger;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Review API calls interceptor: adds the Basic auth header and logs the request headers.
 */
public final class LoggingAuthInterceptor implements Interceptor {

  /**
   * Rebuilds the request with the Authorization header set, logs its headers with that value
   * masked, then passes the rebuilt request on.
   */
  @Override
  public final Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();

    Request n = request;

    {
      HttpUrl url = n.url();
      Request.Builder builder = n.newBuilder();

      // BASIC AUTH
      String authString = "Basic " + AppBuildConfig.API_AUTH_VAL;
      String key = "Authorization";

      builder.header(key, authString);

      // A null url throws here, after the header is set but before the request is rebuilt.
      if (url == null) {
        throw new IllegalStateException("url == null".toString());
      }

      n = builder.build();
    }

    // Log the headers without the credentials
    okhttp3.Headers.Builder loggedHeaders = n.headers().newBuilder();
    // Only this copy is masked; the request passed on keeps the real header value.
    loggedHeaders.set("Authorization", "<redacted>");
    AppLogger.INSTANCE.logError(loggedHeaders.build());

    return chain.proceed(n);

  }

}
