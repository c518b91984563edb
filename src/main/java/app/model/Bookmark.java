/*
 * Holds one bookmark: a nullable id, a required url and title, optional icon data, add and modify
 * times, and a mutable sort order. equals and hashCode cover all seven fields in declaration
 * order, so two bookmarks match only when every field, the sort order included, is the same.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Bookmark {
    public final Long bookmarkId;

    public final String url;

    public final String title;

    public final String iconData;

    public final long addDate;

    public final long lastModified;

    /**
     * Mutable yet part of equals and hashCode, so changing it while the bookmark is held in a
     * hash-based set or used as a map key leaves it filed under its old hash.
     */
    public double sortOrderV2;

    /**
     * Leaves sortOrderV2 at -1.0 when no sort order is given.
     */
    public Bookmark(final Long bookmarkId, final String url, final String title, final String iconData, final long addDate, final long lastModified) {
        this(bookmarkId, url, title, iconData, addDate, lastModified, -1.0);
    }

    public Bookmark(final Long bookmarkId, final String url, final String title, final String iconData, final long addDate, final long lastModified, final double sortOrderV2) {
        // checkNotNullParameter throws on a null url or title; the id and iconData may be null.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");
        this.bookmarkId = bookmarkId;
        this.url = url;
        this.title = title;
        this.iconData = iconData;
        this.addDate = addDate;
        this.lastModified = lastModified;
        this.sortOrderV2 = sortOrderV2;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order id, url, title, iconData, addDate,
        // lastModified, sortOrderV2; a null id or iconData contributes 0.
        return Double.hashCode(sortOrderV2) + ((Long.hashCode(lastModified) + ((Long.hashCode(addDate) + ((((((bookmarkId == null ? 0 : bookmarkId.hashCode()) * 31 + url.hashCode()) * 31 + title.hashCode()) * 31 + (iconData != null ? iconData.hashCode() : 0)) * 31)) * 31)) * 31));
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof Bookmark)) {
            return false;
        }

        Bookmark other = (Bookmark) object;
        if (!Intrinsics.areEqual(bookmarkId, other.bookmarkId)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(iconData, other.iconData)) {
            return false;
        }
        if (addDate != other.addDate) {
            return false;
        }
        if (lastModified != other.lastModified) {
            return false;
        }

        // Boxing hands the comparison to Double.equals, so two NaN sort orders are equal while 0.0
        // and -0.0 are not, which matches Double.hashCode.
        return Intrinsics.areEqual((Object) sortOrderV2, (Object) other.sortOrderV2);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Bookmark(id=");
        builder.append(this.bookmarkId);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", iconData=");
        builder.append(this.iconData);
        builder.append(", addDate=");
        builder.append(this.addDate);
        builder.append(", lastModified=");
        builder.append(this.lastModified);
        builder.append(", sortOrderV2=");
        builder.append(this.sortOrderV2);
        builder.append(')');
        return builder.toString();
    }
}
