/*
 * Holds a stored URL with an optional id and title, a creation time and a position. It does not
 * override equals or hashCode, so instances compare by identity.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class UrlEntry {
    public final Long id;
    public final String url;
    public final String title;
    public final long createdAt;
    public final int position;

    public UrlEntry(Long id, String url, String title, long createdAt, int position) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.id = id;
        this.url = url;
        this.title = title;
        this.createdAt = createdAt;
        this.position = position;
    }
}
