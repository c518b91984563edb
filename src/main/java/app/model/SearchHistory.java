/*
 * Records a searched keyword with a nullable id, a timestamp and a visit count; only the keyword
 * is null-checked, and equality stays identity-based because equals is not overridden.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class SearchHistory {
    public final Long historyId;

    public final String keyword;

    public final long timestamp;

    public final int visitCount;

    public SearchHistory(final Long historyId, final String keyword, final long timestamp, final int visitCount) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        this.historyId = historyId;
        this.keyword = keyword;
        this.timestamp = timestamp;
        this.visitCount = visitCount;
    }
}
