package app.network;

/**
 * Progress states for a load, declared in the order LOADING, ERROR, DONE.
 */
public enum LoadState {

  LOADING,
  ERROR,
  DONE,

}
