package app.network;

import config.AppBuildConfig;
import app.logging.AppLogger;

import ig.a0_2;
import ig.e0_2;
import ig.s_2;
import ig.t_2;
import ig.u;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Review API calls interceptor: adds the Basic auth header and logs the request headers.
 */
public final class LoggingAuthInterceptor implements u {

  /**
   * Rebuilds the request with the Authorization header set, logs its headers with that value
   * masked, then passes the rebuilt request on.
   */
  @Override
  public final e0_2 a(u.a_2 chain) {
    mg.f_2 chainInternal = (mg.f_2) chain;
    a0_2 request = chainInternal.f;

    a0_2 n = request;

    Map m;
    {
      t_2 url = n.b;
      String method = n.c;
      ig.d0_2 body = n.e;
      Map tags;

      // Tags are copied in both branches, so the rebuilt request never shares the original's map.
      if (n.f.isEmpty()) {
        tags = new LinkedHashMap<>();
      } else {
        Map map = n.f;
        tags = new LinkedHashMap<>(map);
      }

      s_2.a_2 builder = n.d.g();

      // BASIC AUTH
      String authString = "Basic " + AppBuildConfig.API_AUTH_VAL;
      String key = "Authorization";

      builder.g(key, authString);

      // A null url throws here, after the header is set but before the request is rebuilt.
      if (url == null) {
        throw new IllegalStateException("url == null".toString());
      }

      s_2 headers = builder.d();

      byte[] bArr = jg.b_2.a;
      if (tags.isEmpty()) {
        m = id.t_2.u_2;
      } else {
        Map unmodifiableMap = Collections.unmodifiableMap(new LinkedHashMap(tags));
        m = unmodifiableMap;
      }
      n = new a0_2(url, method, headers, body, m);
    }

    // Log the headers without the credentials
    s_2.a_2 loggedHeaders = n.d.g();
    // Only this copy is masked; the request passed on keeps the real header value.
    loggedHeaders.g("Authorization", "<redacted>");
    AppLogger.INSTANCE.logError(loggedHeaders.d());

    return chainInternal.d(n);

  }

}
