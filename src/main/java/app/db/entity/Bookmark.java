/*
 * Bookmark record holding a nullable id, a url, a title, optional icon data, two timestamps and a
 * sort order. equals, hashCode and toString read the same seven fields. Only sortOrder can be
 * reassigned after construction.
 */
package app.db.entity;

import kotlin.jvm.internal.Intrinsics;


public final class Bookmark {
    public final long addDate;
    /**
     * Two bookmarks with null ids and equal other fields compare equal, and a null id adds 0 to
     * the hash.
     */
    public final Long id;
    public final String iconData;
    public final long lastModified;
    /**
     * Not final, and part of equals and hashCode: an instance kept in a hash-based set, or used as
     * a map key, must be removed before this changes and re-added after it.
     */
    public double sortOrder;
    public final String title;
    public final String url;

    public Bookmark(Long id, String url, String title, String iconData, long addDate, long lastModified, double sortOrder) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.url = url;
        this.title = title;
        this.iconData = iconData;
        this.addDate = addDate;
        this.lastModified = lastModified;
        this.sortOrder = sortOrder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Bookmark)) {
            return false;
        }
        Bookmark bookmark = (Bookmark) obj;
        // sortOrder is boxed so that Double.equals decides: NaN equals NaN, but 0.0 and -0.0 are
        // unequal.
        return Intrinsics.areEqual(this.id, bookmark.id) && Intrinsics.areEqual(this.url, bookmark.url) && Intrinsics.areEqual(this.title, bookmark.title) && Intrinsics.areEqual(this.iconData, bookmark.iconData) && this.addDate == bookmark.addDate && this.lastModified == bookmark.lastModified && Intrinsics.areEqual(Double.valueOf(this.sortOrder), Double.valueOf(bookmark.sortOrder));
    }

    @Override
    public final int hashCode() {
        Long id = this.id;
        int combine = (((((id == null ? 0 : id.hashCode()) * 31 + this.url.hashCode()) * 31 + this.title.hashCode()) * 31 + (this.iconData == null ? 0 : this.iconData.hashCode())) * 31) + Long.hashCode(this.addDate);
        return (((combine * 31) + Long.hashCode(this.lastModified)) * 31) + Double.hashCode(this.sortOrder);
    }

    @Override
    public final String toString() {
        // The sortOrder value is printed under the label sortOrderV2, and the prefix differs from
        // the class name.
        return "DbBookmark(id=" + this.id + ", url=" + this.url + ", title=" + this.title + ", iconData=" + this.iconData + ", addDate=" + this.addDate + ", lastModified=" + this.lastModified + ", sortOrderV2=" + this.sortOrder + ')';
    }
}
