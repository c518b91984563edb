/*
 * Reacts to download-complete broadcasts by querying DownloadManager for this receiver's own
 * downloadId. When that download succeeded, it saves a DownloadRecord with the local URI, the
 * source url and a title taken from the file name. The save runs in a coroutine on the main
 * dispatcher, after onReceive has returned. Every unregister call goes through
 * FennotorApp.appContext.
 */
package ui.browser.listeners

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import analytics.Analytics
import app.db.entity.DownloadRecord
import app.logging.AppLogger
import com.fennotor.core.FennotorApp
import com.fennotor.repository.db.FennotorDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Watches one download by downloadId and unregisters itself from the application context once that
 * download succeeds, fails or is no longer found.
 */
class DownloadCompleteReceiver(
    val downloadId: Long,
    val downloadManager: DownloadManager,
    val url: String
) : BroadcastReceiver()
{
    override fun onReceive(context: Context?, intent : Intent)
    {
        // The !! throws if the intent has no action.
        val action = intent.action!!
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action)
        {

            // The query below filters by the receiver's own downloadId, not by this extra; the
            // extra, which defaults to 0, is only used as the record id and in the log.
            val extraDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)

            val query = DownloadManager.Query()
            query.setFilterById(downloadId)

            val c = downloadManager.query(query)
            // When the query finds nothing, the receiver unregisters.
            if (c.moveToFirst())
            {
                // Statuses other than successful or failed, such as pending, running or paused,
                // leave the receiver registered so that it can check again on a later broadcast.
                val columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS)
                if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex))
                {
                    Analytics.getLogger().log("File download successful")
                    val uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                    // Unregistering also happens on failure or when the download is not found.
                    // It throws if the receiver was not registered on the
                    // application context.
                    FennotorApp.appContext!!.unregisterReceiver(this)

                    AppLogger.logError("$extraDownloadId = $action")
                    // uriString is read before the launch, so closing the cursor at the end of
                    // onReceive does not affect the record built inside the coroutine.
                    CoroutineScope(Dispatchers.Main).launch {
                        val record = DownloadRecord(
                            id = extraDownloadId,
                            url = url,
                            uri = uriString,
                            title = Uri.parse(uriString).lastPathSegment ?: "unnamed",
                            icon = null,
                            timestamp = System.currentTimeMillis()
                        )
                        FennotorDatabase.provider.getDatabase().dao.insertTag(record)

                        AppLogger.logError(record)
                        Analytics.getLogger().log("File meta-data saved to Database")
                    }
                }
                else if (DownloadManager.STATUS_FAILED == c.getInt(columnIndex))
                {
                    FennotorApp.appContext!!.unregisterReceiver(this)
                }
            }
            else
            {
                FennotorApp.appContext!!.unregisterReceiver(this)
            }
            // The cursor is closed on every path inside the download-complete branch, once the
            // status has been handled.
            c.close()
        }
    }
}
