package app.dispatch

import android.graphics.BitmapFactory
import app.db.entity.DownloadRecord
import app.model.Download

/** Turns the stored DbDownload rows into the downloads that the downloads screen lists. */
object DownloadListMapper : (@JvmSuppressWildcards List<DownloadRecord>) -> @JvmSuppressWildcards List<Download> {
    override fun invoke(records: List<DownloadRecord>): List<Download> = records.map {
        val icon = it.icon?.let { bytes -> BitmapFactory.decodeByteArray(bytes, 0, bytes.size) }
        Download(it.id, it.url, it.uri, icon, it.title, it.timestamp)
    }
}
