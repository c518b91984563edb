package app.db.entity

/**
 * A finished download (table DbDownload): the page URL, the local file URI, its title, an optional
 * icon and the time it finished.
 */
data class DownloadRecord(
    @JvmField val id: Long? = null,
    @JvmField val url: String,
    @JvmField val uri: String,
    @JvmField val title: String,
    @JvmField val icon: ByteArray? = null,
    @JvmField val timestamp: Long
)
