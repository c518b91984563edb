/*
 * Sends one search or URL entry to the backend function "logSearch" through ApiClient. The entry
 * is tagged with where the input came from, whether it was a keyword or a URL, the installation id
 * and the app version, and the result goes to a shared callback.
 */
package app.browser.menu;

import android.util.Log;

import analytics.Analytics;
import app.api.ApiClient;
import app.logging.AppLogger;
import app.settings.AppSettings;
import app.settings.TaskResultCallback;

import java.util.HashMap;

public final class SearchLogger {


    /**
     * Each constant supplies the lowercase name sent as input_source; for example, ADDRESS_BAR
     * gives "address_bar".
     */
    public enum SearchInputSource {
        ADDRESS_BAR {
            @Override
            public String getSourceName() {
                return "address_bar";
            }
        },
        DEEP_LINK {
            @Override
            public String getSourceName() {
                return "deep_link";
            }
        },
        SEARCH_SUGGESTION {
            @Override
            public String getSourceName() {
                return "search_suggestion";
            }
        },
        HOME_PAGE {
            @Override
            public String getSourceName() {
                return "home_page";
            }
        };

        public abstract String getSourceName();
    }

    /**
     * z is true for a keyword and false for a URL and only sets the type field, while str is sent
     * under both keyword and user_input; searchInputSource must not be null because its name is
     * read.
     */
    public static void logSearchToFirebase(String str, boolean z, SearchInputSource searchInputSource) {
        AppLogger.INSTANCE.log(Log.WARN, "logUrlAndSearchKeywordToFirebase", str);
        HashMap<String, String> mapOf = kotlin.collections.MapsKt.hashMapOf(
                new kotlin.Pair<>("keyword", str),
                new kotlin.Pair<>("user_input", str),
                new kotlin.Pair<>("input_source", searchInputSource.getSourceName()),
                new kotlin.Pair<>("type", !z ? "url" : "keyword"),
                new kotlin.Pair<>("source", "android"),
                new kotlin.Pair<>("installation_id", AppSettings.instance.getOrCreateInstallationId()),
                new kotlin.Pair<>("app_version", "2.0.4 (54)")
        );
        // The outcome of the call is reported to the shared keywordLogCallback.
        TaskResultCallback callback = TaskResultCallback.keywordLogCallback;
        Analytics.getLogger().log("logUrlAndSearchKeywordToFirebase logging - Begin");
        ApiClient.callFunction("logSearch", mapOf, callback);
    }


}
