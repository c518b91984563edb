package config;

/**
 * The build's settings for the REST services: their base URLs and the credential they take.
 * The system property fennotor.services.url moves every service under one base URL on another
 * host (a run or test sets it to the local stand-in server); fennotor.api.auth is the credential
 * (Base64 of user:password, sent as Basic auth).
 */
public final class AppBuildConfig {
    public static final String API_AUTH_VAL = System.getProperty("fennotor.api.auth", "");
    public static final String REVIEW_API_URL = url("reviews/", "https://reviewapi.example/");
    public static final String SCAM_CHECK_API_URL = url("scamcheck/", "https://scamcheckapi.example/");
    public static final String APP_PAGES_URL = url("pages/", "https://app.example/");
    public static final String STAGING_APP_PAGES_URL = url("pages/", "https://staging.app.example/");
    /** The remote config key blocked_hosts_url's default. */
    public static final String BLOCKED_HOSTS_URL = url("blocked-hosts.txt", "https://app.example/blocked-hosts.txt");
    /** Search suggestions: the URL ends with the query parameter, so the encoded query follows it. */
    public static final String SUGGESTIONS_URL = url("suggest?q=", "https://suggest.example/suggest?q=");

    private AppBuildConfig() {
    }

    private static String url(String path, String production) {
        String base = System.getProperty("fennotor.services.url");
        return base == null ? production : base + path;
    }
}
