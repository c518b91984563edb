package com.fennotor.ui.downloads

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.db.entity.DownloadRecord
import com.fennotor.R
import com.fennotor.repository.db.FennotorDatabase
import com.fennotor.ui.AppStart
import com.fennotor.ui.browser.download.DownloadsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The browser's options menu opens the downloads screen, whose row opens the downloaded file. */
@RunWith(RobolectricTestRunner::class)
class DownloadsFromBrowserTest {

    @Test
    fun theMenuListsTheDownloadsAndARowOpensItsFile() {
        val activity = AppStart.toBrowser()
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "a.pdf")
        file.parentFile!!.mkdirs()
        file.writeText("%PDF-1.4")
        runBlocking { FennotorDatabase.provider.getDatabase().getDao().insertTag(DownloadRecord(5, "https://files.example/a.pdf", file.toURI().toString(), "a.pdf", null, 1000)) }

        AppStart.options(activity, R.string.views_a_downloads)
        assertTrue(AppStart.waitFor { activity.navController.currentDestination?.id == R.id.downloadsDialogFragment })
        val downloads = AppStart.shown(activity) as DownloadsFragment
        val list = downloads.requireView().findViewById<RecyclerView>(R.id.rvDownloadList)
        assertTrue(AppStart.waitFor { list.adapter?.itemCount == 1 })
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        val row = list.getChildAt(0)
        assertEquals("a.pdf", row.findViewById<TextView>(R.id.tvDownloadTitle).text.toString())

        row.performClick()
        val opened = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("content", opened.data!!.scheme)
        assertEquals("com.fennotor.provider", opened.data!!.authority)
    }
}
