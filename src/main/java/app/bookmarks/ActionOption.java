package app.bookmarks;

import kotlin.jvm.internal.Intrinsics;

public final class ActionOption {

    public final int action;

    public final String label;

    public ActionOption(int action, String label) {
        // Only action goes through the parameter check; label is stored unchecked and is what
        // toString returns.
        Intrinsics.checkNotNullParameter(action, "action");
        this.action = action;
        this.label = label;
    }

    // Overrides

    @Override
    public final String toString() {
        return label;
    }
}
