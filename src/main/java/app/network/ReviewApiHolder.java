package app.network;

import hd.l_2;

/**
 * Review API holder
 */
public final class ReviewApiHolder {

  public static final ReviewApiHolder instance = new ReviewApiHolder();
  /**
   * Wraps the single shared ReviewApiCreator instance in l_2.
   */
  public static final l_2 api = new l_2<>(ReviewApiCreator.instance);

}
