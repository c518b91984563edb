package app.network;

import ig.x_2;

import java.util.concurrent.TimeUnit;

import retrofit.z_2;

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

  /**
   * Each call builds a new client and adds the logging interceptor before LoggingAuthInterceptor.
   */
  @Override
  public ReviewApi invoke() {
    vg.b_2 okHttpLoggingInterceptor = new vg.b_2();
    okHttpLoggingInterceptor.b = 4;

    x_2.a_2 okBuilder = new x_2.a_2();
    okBuilder.c.add(okHttpLoggingInterceptor);
    okBuilder.c.add(new LoggingAuthInterceptor());
    // 45_000 ms is 45 seconds, the same value TelsaFenApiCreator uses.
    okBuilder.a(45_000L, TimeUnit.MILLISECONDS);

    x_2 ok = new x_2(okBuilder);

    // This is the shared static builder, so each call replaces the client stored on it.
    z_2.b_2 builder = ReviewRetrofitConfig.builder;

    builder.b = ok;

    z_2 retrofit = builder.b();
    ReviewApi reviewApi = (ReviewApi) retrofit.b(ReviewApi.class);

    return reviewApi;
  }

}
