package app.network;

import kotlin.coroutines.Continuation;

import model.UrlCheckResponse;

import ri.t_2;

/**
 * URL scam check API
 *
 */
public interface TelsaFenApi {

  /**
   * Requests url/check, passing the URL to test under the "url" key.
   */
  @ri.f_2("url/check")
  Object checkUrl(@t_2(value = "url") String url, Continuation<? super UrlCheckResponse> continuation);

}
