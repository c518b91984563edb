package app.network;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Scam check API holder
 */
public final class TelsaFenApiHolder {

  public static final TelsaFenApiHolder instance = new TelsaFenApiHolder();
  /**
   * Wraps the single shared TelsaFenApiCreator instance in Lazy.
   */
  public static final Lazy api = LazyKt.lazy(TelsaFenApiCreator.instance);
  public static final TelsaFenApi RETROFIT_SERVICE = (TelsaFenApi) api.getValue();

}
