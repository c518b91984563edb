package app.auth;

/** The bearer token from the last successful getBearerToken call (TaskResultCallback.telsaFenCallback). */
public final class BearerTokenStore {
    public static String bearerToken;
}
