/*
 * Builds the review service when invoked. An OkHttp client with body-level logging and the logging
 * auth interceptor is set on the shared review Retrofit builder, which then creates the ReviewApi
 * proxy. Each call builds a new client and rebinds the shared builder.
 */
package app.network;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Review API creator
 */
public final class ReviewApiCreator extends Lambda implements Function0 {

  public static final ReviewApiCreator instance = new ReviewApiCreator();

  public ReviewApiCreator() {
    super(0);
  }

  @Override
  public ReviewApi invoke() {
    HttpLoggingInterceptor okHttpLoggingInterceptor = new HttpLoggingInterceptor();
    okHttpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

    OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
    okBuilder.addInterceptor(okHttpLoggingInterceptor);
    okBuilder.addInterceptor(new LoggingAuthInterceptor());
    // 45_000 ms is 45 seconds, the same value TelsaFenApiCreator uses.
    okBuilder.connectTimeout(45_000L, TimeUnit.MILLISECONDS);

    OkHttpClient ok = okBuilder.build();

    // The builder is static and shared, so the client must be set here before build; its base URL
    // and converter come from its static initializer.
    Retrofit.Builder builder = ReviewRetrofitConfig.builder;

    builder.client(ok);

    Retrofit retrofit = builder.build();
    ReviewApi reviewApi = (ReviewApi) retrofit.create(ReviewApi.class);

    return reviewApi;
  }

}
