package app.network;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Scam check API creator
 */
public final class TelsaFenApiCreator extends Lambda implements Function0 {

  public static final TelsaFenApiCreator instance = new TelsaFenApiCreator();

  public TelsaFenApiCreator() {
    super(0);
  }

  @Override
  public TelsaFenApi invoke() {
    HttpLoggingInterceptor okHttpLoggingInterceptor = new HttpLoggingInterceptor();
    // ReviewApiCreator logs bodies instead.
    okHttpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

    OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
    okBuilder.addInterceptor(okHttpLoggingInterceptor);
    okBuilder.addInterceptor(new BasicAuthInterceptor());
    // 45_000 ms is 45 seconds, the same value ReviewApiCreator uses.
    okBuilder.connectTimeout(45_000L, TimeUnit.MILLISECONDS);

    OkHttpClient ok = okBuilder.build();

    // This is the shared static builder, so each call replaces the client stored on it.
    Retrofit.Builder builder = TelsaFenRetrofitConfig.builder;

    builder.client(ok);

    Retrofit retrofit = builder.build();
    TelsaFenApi telsaFenApi = (TelsaFenApi) retrofit.create(TelsaFenApi.class);

    return telsaFenApi;
  }

}
