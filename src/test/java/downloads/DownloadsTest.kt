/*
 * Tests the downloads view model against the Room download table. Records inserted through the dao
 * are listed newest first with decoded icons, and a download completed through the shadow
 * DownloadManager is stored and listed. The popup's delete-from-list item removes a record.
 * viewModel() keeps an observer on the list, and waitFor pumps the main looper until the list
 * reaches the expected state.
 */
package downloads

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import androidx.appcompat.widget.ListPopupWindow
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.db.entity.DownloadRecord
import app.model.Download
import app.util3.CommonHelpers
import com.fennotor.R
import com.fennotor.repository.db.FennotorDatabase
import kotlinx.coroutines.runBlocking
import listeners.PopupItem
import listeners.PopupItemClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import java.io.ByteArrayOutputStream

/** The downloads screen's jobs through its view model, the popup listener and the Room download table. */
@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    /**
     * These are getters, so each use reads the current database after setUp has nulled the
     * instance.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val dao get() = FennotorDatabase.provider.getDatabase().getDao()

    @Before
    fun setUp() {
        FennotorDatabase.instance = null
    }

    private fun waitFor(done: () -> Boolean) {
        // Runs up to 500 rounds of idling and then sleeping 10 ms, about 5 s. It returns silently
        // on timeout, so each test asserts afterwards.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /** The downloads screen's view model, observed as the screen observes it, once it has a list. */
    private fun viewModel(): DownloadsViewModel {
        val viewModel = DownloadsViewModel()
        // An empty forever-observer keeps the LiveData active without a lifecycle owner.
        viewModel.downloads.observeForever { }
        waitFor { viewModel.downloads.value != null }
        return viewModel
    }

    @Test
    fun listsStoredDownloadsNewestFirstWithTheirIcons() {
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        runBlocking {
            // a.pdf carries 1000 and no icon, while b.png carries 2000 and the PNG. The test
            // expects b.png first, so the larger last value lists first.
            dao.insertTag(DownloadRecord(1, "https://files.example/a.pdf", "file:///sdcard/Download/a.pdf", "a.pdf", null, 1000))
            dao.insertTag(DownloadRecord(2, "https://files.example/b.png", "file:///sdcard/Download/b.png", "b.png", png, 2000))
        }

        val downloads = viewModel().downloads.value!!

        assertEquals(listOf("b.png", "a.pdf"), downloads.map { it.title })
        assertEquals(4, downloads[0].icon.width)
        assertEquals(null, downloads[1].icon)
    }

    @Test
    fun aFinishedDownloadIsStored() {
        val url = "https://files.example/docs/report.pdf"
        val viewModel = viewModel()
        CommonHelpers().downloadFile(url)
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val shadowManager = Shadow.extract<ShadowDownloadManager>(manager)
        // downloadFile must have enqueued exactly one request with the system DownloadManager.
        assertEquals(1, shadowManager.requestCount)
        // The id is read back from the manager's query, not assumed, and the shadow request for it
        // is then marked successful.
        val id = manager.query(DownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) }
        Shadow.extract<ShadowDownloadManager.ShadowRequest>(shadowManager.getRequest(id)).status = DownloadManager.STATUS_SUCCESSFUL

        context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        waitFor { viewModel.downloads.value!!.isNotEmpty() }

        val download = viewModel.downloads.value!!.single()
        assertEquals(id, download.downloadId)
        assertEquals(url, download.url)
        assertEquals("report.pdf", download.title)
        // Only the end of the uri is checked; its directory is left open.
        assertTrue(download.uri.endsWith("report.pdf"))
    }

    @Test
    fun deleteFromListRemovesTheRecord() {
        runBlocking {
            dao.insertTag(DownloadRecord(7, "https://files.example/c.zip", "file:///sdcard/Download/c.zip", "c.zip", null, 3000))
        }
        val viewModel = viewModel()
        val download = viewModel.downloads.value!!.single()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment at once, so the listener gets a fragment that is already
        // added.
        activity.supportFragmentManager.beginTransaction().add(fragment, "downloads").commitNow()
        val items = listOf(PopupItem(context.getString(R.string.delete_from_list)))

        // Position 0 picks the only item, the delete-from-list entry; the view arguments are null
        // and the id is 0.
        PopupItemClickListener(ListPopupWindow(activity), items, fragment, download).onItemClick(null, null, 0, 0)
        waitFor { viewModel.downloads.value!!.isEmpty() }

        assertTrue(viewModel.downloads.value!!.isEmpty())
    }
}
