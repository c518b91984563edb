package app.network;

import kotlin.coroutines.Continuation;

import model.ReviewsResponse;

import ri.t_2;

/**
 * Review API
 */
public interface ReviewApi {

  /**
   * Requests the Reviews path, passing the domain under the "domain" key.
   */
  @ri.f_2("Reviews")
  Object fetchReviews(@t_2(value = "domain") String domain, Continuation<? super ReviewsResponse> continuation);

}
