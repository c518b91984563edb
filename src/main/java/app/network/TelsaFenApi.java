/*
 * Retrofit suspend call: GET url/check with the URL to check as a query parameter, returning a
 * UrlCheckResponse.
 */
package app.network;

import kotlin.coroutines.Continuation;

import model.UrlCheckResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * URL scam check API
 *
 */
public interface TelsaFenApi {

  @GET("url/check")
  Object checkUrl(@Query(value = "url") String url, Continuation<? super UrlCheckResponse> continuation);

}
