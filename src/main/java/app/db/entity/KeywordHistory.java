/*
 * Keyword record with a nullable id, the keyword, a last-update time and a visit count. All four
 * fields feed equals, hashCode and toString.
 */
package app.db.entity;

import kotlin.jvm.internal.Intrinsics;


public final class KeywordHistory {
    /**
     * May be null. A null id hashes as 0 and equals another null id through Intrinsics.areEqual.
     */
    public final Long id;
    public final String keyword;
    public final long updatedAt;
    public final int totalVisitCount;

    public KeywordHistory(Long id, String keyword, long updatedAt, int totalVisitCount) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        this.id = id;
        this.keyword = keyword;
        this.updatedAt = updatedAt;
        this.totalVisitCount = totalVisitCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeywordHistory)) {
            return false;
        }
        KeywordHistory keywordHistory = (KeywordHistory) obj;
        return Intrinsics.areEqual(this.id, keywordHistory.id) && Intrinsics.areEqual(this.keyword, keywordHistory.keyword) && this.updatedAt == keywordHistory.updatedAt && this.totalVisitCount == keywordHistory.totalVisitCount;
    }

    @Override
    public final int hashCode() {
        Long id = this.id;
        // Example: id null, keyword "a", updatedAt 0 and count 2 give ((0*31 + 97)*31 + 0)*31 + 2
        // = 93219, because Integer.hashCode returns the count itself.
        return (((((id == null ? 0 : id.hashCode()) * 31 + this.keyword.hashCode()) * 31 + Long.hashCode(this.updatedAt)) * 31) + Integer.hashCode(this.totalVisitCount));
    }

    @Override
    public final String toString() {
        return "DbKeywordHistory(id=" + this.id + ", keyword=" + this.keyword + ", updatedAt=" + this.updatedAt + ", totalVisitCount=" + this.totalVisitCount + ')';
    }
}
