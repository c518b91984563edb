/*
 * Models the kinds of launch request as small value classes nested in one abstract base. Each
 * subclass keeps the data its kind needs in public final fields that its constructor sets once.
 * Code that receives a LaunchAction tells the kinds apart by checking which subclass it has.
 */
package app.launch;

import android.content.ComponentName;
import android.content.Intent;

import java.util.List;

public abstract class LaunchAction {

    public static final class OpenAction extends LaunchAction {
        public final String path;
        public OpenAction(String path) { this.path = path; }
    }

    public static final class ShareAction extends LaunchAction {
        public final String token;
        public ShareAction(String token) { this.token = token; }
    }

    public static final class IntentAction extends LaunchAction {
        public final String action;
        public IntentAction(String action, Intent data) { this.action = action; }
    }

    public static final class ComponentsAction extends LaunchAction {
        public final List<ComponentName> components;
        public final String title;

        // Bit 2 of the mask leaves the component list out.
        public ComponentsAction(List<ComponentName> components, String title, int i) {
            // A mask with the 2 bit set, such as 2 or 3, stores null, so code that reads
            // components must allow for null. Masks such as 0 or 1 keep the list as given.
            this.components = (i & 2) != 0 ? null : components;
            this.title = title;
        }
    }

    public static final class ExternalAction extends LaunchAction {
        public final String label;
        public ExternalAction(String label) { this.label = label; }
    }

    public static final class BrowseAction extends LaunchAction {
        public final String packageName;
        public BrowseAction(String pkg) { this.packageName = pkg; }
    }

    public static final class SearchAction extends LaunchAction {
        public final String query;
        public SearchAction(String q) { this.query = q; }
    }

    public static final class UrlAction extends LaunchAction {
        public final String url;
        public UrlAction(String url) { this.url = url; }
    }
}
