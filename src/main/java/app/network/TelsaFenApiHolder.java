package app.network;

import hd.l_2;

/**
 * Scam check API holder
 */
public final class TelsaFenApiHolder {

  public static final TelsaFenApiHolder instance = new TelsaFenApiHolder();
  /**
   * Wraps the single shared TelsaFenApiCreator instance in l_2.
   */
  public static final l_2 api = new l_2<>(TelsaFenApiCreator.instance);

}
