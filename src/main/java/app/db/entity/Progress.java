/*
 * Immutable value holder for one saved tab row: each field is final and is set once by the
 * constructor.
 */
package app.db.entity;

/**
 * A saved browser tab (table DbTabData); id is the tab's creation time in milliseconds.
 */
public final class Progress {
    public final long id;
    public final String title;
    public final boolean isPrivate;
    public final String urlToOpen;
    public final String originalUrlToOpen;
    public final String favIconFileName;
    /**
     * The array reference is kept as passed, so later changes to the caller's array show through
     * here.
     */
    public final byte[] wvState;
    /**
     * Boxed, so it may be null, unlike the primitive id.
     */
    public final Long lastUpdateTime;

    public Progress(long id, String title, boolean isPrivate, String urlToOpen, String originalUrlToOpen, String favIconFileName, byte[] wvState, Long lastUpdateTime) {
        this.id = id;
        this.title = title;
        this.isPrivate = isPrivate;
        this.urlToOpen = urlToOpen;
        this.originalUrlToOpen = originalUrlToOpen;
        this.favIconFileName = favIconFileName;
        this.wvState = wvState;
        this.lastUpdateTime = lastUpdateTime;
    }
}
