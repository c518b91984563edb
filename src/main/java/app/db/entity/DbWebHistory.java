/*
 * Holds one web history entry, a URL with an optional record id and title, its last update time
 * and a visit count, with value-based equals, hashCode and toString. Only url is null-checked, so
 * recordId and title may be null and both are handled null-safely.
 */
package app.db.entity;

import kotlin.jvm.internal.Intrinsics;

public final class DbWebHistory {

    /**
     * A boxed Long so it can be null; equals compares it with areEqual rather than ==, which on
     * two boxed values would test identity.
     */
    public final Long recordId;

    public final String url;

    public final String title;

    public final long updatedAt;

    public final int totalVisitCount;

    public DbWebHistory(Long recordId, String url, String title,
                        long updatedAt, int totalVisitCount) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.recordId = recordId;
        this.url = url;
        this.title = title;
        this.updatedAt = updatedAt;
        this.totalVisitCount = totalVisitCount;
    }

    @Override
    public String toString() {
        return "DbWebHistory(" +
                "id=" + recordId +
                ", url=" + url +
                ", title=" + title +
                ", updatedAt=" + updatedAt +
                ", totalVisitCount=" + totalVisitCount +
                ')';
    }

    @Override
    public int hashCode() {
        // A null recordId and a null title each contribute 0, so the hash stays defined for
        // entries without them.
        int result = recordId == null ? 0 : recordId.hashCode();
        result = result * 31 + url.hashCode();
        result = result * 31 + (title == null ? 0 : title.hashCode());
        result = result * 31 + Long.hashCode(updatedAt);
        result = result * 31 + Integer.hashCode(totalVisitCount);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DbWebHistory)) return false;

        DbWebHistory that = (DbWebHistory) other;
        if (!Intrinsics.areEqual(recordId, that.recordId)) return false;
        if (!Intrinsics.areEqual(url, that.url)) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (updatedAt != that.updatedAt) return false;
        if (totalVisitCount != that.totalVisitCount) return false;

        return true;
    }
}
