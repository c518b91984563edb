package app.bookmarks;

import app.eventloop.Preconditions;

public final class ActionOption {

    public final int action;

    public final String label;

    public ActionOption(int action, String label) {
        // Rejects an invalid action before any field is set; label is stored unchecked and is what
        // toString returns.
        Preconditions.requireValid(action, "action");
        this.action = action;
        this.label = label;
    }

    // Overrides

    @Override
    public final String toString() {
        return label;
    }
}
