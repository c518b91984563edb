/*
 * Retrofit suspend call: GET Reviews with the domain as a query parameter, returning a
 * ReviewsResponse.
 */
package app.network;

import kotlin.coroutines.Continuation;

import model.ReviewsResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Review API
 */
public interface ReviewApi {

  @GET("Reviews")
  Object fetchReviews(@Query(value = "domain") String domain, Continuation<? super ReviewsResponse> continuation);

}
