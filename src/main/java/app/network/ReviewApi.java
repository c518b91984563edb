package app.network;

import kd.d_2;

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
  Object fetchReviews(@t_2(value = "domain") String domain, d_2<? super ReviewsResponse> continuation);

}
