/*
 * Holds one tab's stored fields, including the raw wvState bytes, and gives the class value
 * equality in which those bytes are compared by content, so two separately built copies compare
 * equal.
 */
package app.model

/**
 * lastUpdateTime is the only var, and because it takes part in equals and hashCode, changing it on
 * an instance used as a hash key alters its hash.
 */
data class TabData(
        val id: Long,
        val title: String?,
        val isPrivate: Boolean,
        val urlToOpen: String?,
        val originalUrl: String?,
        val favIconFileName: String?,
        val wvState: ByteArray?,
        var lastUpdateTime: Long?
) {
    // wvState is compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TabData

        if (id != other.id) return false
        if (title != other.title) return false
        if (isPrivate != other.isPrivate) return false
        if (urlToOpen != other.urlToOpen) return false
        if (originalUrl != other.originalUrl) return false
        if (favIconFileName != other.favIconFileName) return false
        // Two null arrays count as equal, while one null and one non-null array do not.
        if (wvState != null) {
            if (other.wvState == null) return false
            if (!wvState.contentEquals(other.wvState)) return false
        } else if (other.wvState != null) return false
        if (lastUpdateTime != other.lastUpdateTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + isPrivate.hashCode()
        result = 31 * result + (urlToOpen?.hashCode() ?: 0)
        result = 31 * result + (originalUrl?.hashCode() ?: 0)
        result = 31 * result + (favIconFileName?.hashCode() ?: 0)
        // contentHashCode pairs with contentEquals above, so equal arrays give equal hashes, and
        // each null field adds 0.
        result = 31 * result + (wvState?.contentHashCode() ?: 0)
        result = 31 * result + (lastUpdateTime?.hashCode() ?: 0)
        return result
    }
}
