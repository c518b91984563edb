/*
 * Adds a Basic Authorization header, built from the configured credential value, to each outgoing
 * request before passing it down the OkHttp chain; header replaces any existing Authorization
 * value instead of adding a second one.
 */
package app.network;

import config.AppBuildConfig;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Scam check calls interceptor.
 * 
 */
public final class BasicAuthInterceptor implements Interceptor {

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

      if (url == null) {
        throw new IllegalStateException("url == null".toString());
      }

      n = builder.build();
    }

    return chain.proceed(n);


  }

}
