package app.network;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Review API holder
 */
public final class ReviewApiHolder {

  public static final ReviewApiHolder instance = new ReviewApiHolder();
  /**
   * Wraps the single shared ReviewApiCreator instance in Lazy.
   */
  public static final Lazy api = LazyKt.lazy(ReviewApiCreator.instance);
  public static final ReviewApi RETROFIT_SERVICE = (ReviewApi) api.getValue();

}
