package app.network;

import ig.x_2;

import java.util.concurrent.TimeUnit;

import retrofit.z_2;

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
    vg.b_2 okHttpLoggingInterceptor = new vg.b_2();
    // ReviewApiCreator sets this field to 4 instead.
    okHttpLoggingInterceptor.b = 1;

    x_2.a_2 okBuilder = new x_2.a_2();
    okBuilder.c.add(okHttpLoggingInterceptor);
    okBuilder.c.add(new BasicAuthInterceptor());
    // 45_000 ms is 45 seconds, the same value ReviewApiCreator uses.
    okBuilder.a(45_000L, TimeUnit.MILLISECONDS);

    x_2 ok = new x_2(okBuilder);

    // This is the shared static builder, so each call to c() replaces the client stored on it.
    z_2.b_2 builder = TelsaFenRetrofitConfig.builder;

    builder.b = ok;

    z_2 retrofit = builder.b();
    TelsaFenApi telsaFenApi = (TelsaFenApi) retrofit.b(TelsaFenApi.class);

    return telsaFenApi;
  }

}
