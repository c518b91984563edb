package app.network;

/**
 * Progress states for a load, declared in the order LOADING, ERROR, DONE, NO_CONNECTION (the
 * reviews screen shows its own panel when there is no network).
 */
public enum LoadState {

  LOADING,
  ERROR,
  DONE,
  NO_CONNECTION,

}
