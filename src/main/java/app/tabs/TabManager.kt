package app.tabs

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.core.view.drawToBitmap
import analytics.Analytics
import com.squareup.picasso.Picasso
import app.logging.AppLogger
import app.mapper.toProgress
import app.mapper.toTabData
import app.model.TabData
import com.fennotor.core.FennotorApp
import com.fennotor.repository.db.FennotorDatabase
import com.google.gson.internal.d_2
import java.io.File
import java.io.FileOutputStream

// Helper class for handling tab mechanism
object TabManager {

    /**
     * Generates new about:blank tab
     *
     * @return tab data of new tab
     */
    suspend fun generateNewTab(urlToOpen: String? = null): TabData {
        Analytics.getInstance().log("On Generate New Tab")
        // The creation time in milliseconds serves as the tab id.
        val id = System.currentTimeMillis()
        val tab = TabData(id, "about:blank", false, urlToOpen, null, null, null, lastUpdateTime = System.currentTimeMillis())
        // Update last opened tab
        TabManager.saveLastOpenTabId(id)

        // Save tab in db
        val tabDao = FennotorDatabase.provider.getDatabase().getDao()
        tabDao.saveProgress(tab.toProgress())

        // Return tab in simple tab data format
        return tab
    }

    /**
     * Update tab
     *
     * @param tab tab to be updated
     */
    suspend fun updateNewTab(tab: TabData) {
        // Failures are logged and not rethrown, so callers never see update errors.
        try {
            val tabDao = FennotorDatabase.provider.getDatabase().getDao()
            tabDao.updateProgress(tab.toProgress())
        } catch (e: Exception) {
            AppLogger.logException(e)

        }
    }

    /**
     * Close given tab
     */
    suspend fun closeTab(tabData: TabData) {
        // Remove tab from database
        val tabDao = FennotorDatabase.provider.getDatabase().getDao()
        tabDao.deleteProgress(tabData.toProgress())

        // Remove preview if any
        val id: Long = tabData.id
        // File.delete returns false rather than throwing when the file is missing.
        try {
            File(FennotorApp.getInstance()!!.filesDir, "tabs/tab_$id").delete()
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
        // Remove fav icons if any
        val favName = if (tabData.favIconFileName != null) tabData.favIconFileName else "_"
        try {
            File(FennotorApp.getInstance()!!.filesDir, "favs/$favName").delete()
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
        //Update last tab open
        val idToBeSet: Long = try {
            // The previous tab is preferred over the next one. Each lookup queries the database
            // twice.
            if (getPreviousTabId(tabData.id) != null) {
                getPreviousTabId(tabData.id)!!.id
            } else if (getNextTabId(tabData.id) != null) {
                getNextTabId(tabData.id)!!.id
            } else {
                // With no neighbour, a fresh time-based id is saved, using the same scheme as
                // generateNewTab.
                System.currentTimeMillis()
            }
        } catch (e: Exception) {
            AppLogger.logException(e)
            System.currentTimeMillis()// Fallback
        }
        saveLastOpenTabId(idToBeSet)
    }

    /**
     * Close all tabs
     */
    suspend fun closeAllTabs() {
        FennotorDatabase.provider.getDatabase().getDao()
            .rebuildFts()
        try {
            // Remove favicon
            val list =
                File(FennotorApp.getInstance()!!.filesDir, "favs").listFiles()
            if (list != null) {
                for (f in list) {
                    // Only favicon files whose names start with "tab_" are removed.
                    if (f.name.startsWith("tab_")) f.delete()
                }
            }
        } catch (e: Exception) {
            AppLogger.logException(e)
        }

        // Remove tabs
        File(FennotorApp.getInstance()!!.filesDir, "tabs").deleteRecursively()
    }

    /**
     * Return next tab data object from given tab id
     */
    suspend fun getNextTabId(given: Long): TabData? {
        //query for next id
        val tabDao = FennotorDatabase.provider.getDatabase().getDao()
        val dbValue = tabDao.findProgressById(given)
        return dbValue?.toTabData()
    }

    /**
     * Return previous tab data object from given tab id
     */
    suspend fun getPreviousTabId(given: Long): TabData? {
        //query for previous id
        val tabDao = FennotorDatabase.provider.getDatabase().getDao()
        val dbValue = tabDao.getProgress(given)
        return dbValue?.toTabData()
    }

    /**
     * Returns list of all tabs
     */
    suspend fun getAllTabs(): List<TabData> {
        val tabDao = FennotorDatabase.provider.getDatabase().getDao()
        val list: MutableList<TabData> = ArrayList()
        val pList = tabDao.getProgressList()

        for (p in pList) {
            val tab = p.toTabData()
            list.add(tab)
        }

        return list
    }

    /**
     * Return tab data for given id
     *
     * @param tabId tab identifier
     * @return tab data or null
     */
    suspend fun getTabDataById(tabId: Long): TabData? {
        val tabDao = FennotorDatabase.provider.getDatabase().getDao()
        val p = tabDao.loadProgressFor(tabId)
        return p?.toTabData()
    }


    /**
     * Creates a cropped preview bitmap of a web view
     *
     * @param webview web view to capture
     * @return preview bitmap or null on failure
     */
    fun createPreviewFromWebview(webview: WebView?): Bitmap? {
        Analytics.getInstance().log("createPreviewFromWebview - Begin")
        var preview: Bitmap? = null
        try {
            // A null webview throws here, which is caught below, so the method returns null.
            val bitmap =
                webview!!.drawToBitmap()
            val width: Int
            val height: Int
            if (bitmap.getWidth() > bitmap.getHeight()) {
                height = bitmap.getHeight()
                // Landscape capture: the crop keeps the full height and takes three quarters of it
                // as width, e.g. 1920x1080 gives 810x1080. Since width exceeds height here, the
                // crop always fits.
                width = (bitmap.getHeight() * 0.75).toInt()
            } else {
                // Crop cannot be taller than the captured bitmap
                height = minOf((bitmap.getWidth() * 1.25).toInt(), bitmap.getHeight())
                width = bitmap.getWidth()
            }
            AppLogger.logError("dev- preview.width:" + width)
            AppLogger.logError("dev- preview.height" + height)
            // The crop is always taken from the top-left corner of the capture.
            preview = Bitmap.createBitmap(bitmap, 0, 0, width, height)
        } catch (e: Exception) {
            AppLogger.logException(e)
            Analytics.getInstance().log("createPreviewFromWebview - Exception - " + e.message)
            val b = Bundle()
            b.putString("screen_name", "Tab Manager")
            b.putString("error", "createPreviewFromWebview - Exception - " + e.message)
            d_2.s("error_catch", b)
            preview = null
        }
        return preview
    }

    /**
     * Saves a bitmap to file and delete previous bitmap from cache
     *
     * @param bitmap Bitmap to be saved
     */
    fun savePreviewImage(bitmap: Bitmap, tabId: Long): String {
        //Get Folder
        val pathFolder = File(FennotorApp.getInstance()!!.filesDir, "tabs")
        // The folder may be missing after closeAllTabs deletes it, so it is recreated before
        // writing.
        if (!pathFolder.exists()) pathFolder.mkdirs()
        // This name matches the one closeTab deletes.
        val f = File(pathFolder, "tab_$tabId")
        try {
            //If not exists create it
            if (!f.exists()) f.createNewFile()

            //Save bitmap image to file
            val out = FileOutputStream(f)
            // Quality 15 on the 0–100 JPEG scale keeps preview files small at the cost of detail.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 15, out)
            out.close()
            Analytics.getInstance().log("Preview image saved to disk")
        } catch (e: Exception) {
            AppLogger.logError("Preview image save exception - " + e.message)
            e.printStackTrace()
            Analytics.getInstance().log("Preview image save exception - " + e.message)
            val b = Bundle()
            b.putString("screen_name", "Tab Manager")
            b.putString("error", "Preview image save exception - " + e.message)
            d_2.s("error_catch", b)
        }

        // Drop cached copies of the old preview from memory
        Picasso.get().invalidate(f)
        // The path is returned whether or not the write above succeeded.
        return f.absolutePath
    }

    /**
     * Save last opened tab id
     *
     * @param lastOpenedTabId the latest opened tab identifier
     */
    fun saveLastOpenTabId(lastOpenedTabId: Long) {
        val context = FennotorApp.getInstance()!!
        val preferences = context.getSharedPreferences(
            context.packageName + "_preferences", Context.MODE_PRIVATE
        )
        val editor = preferences.edit()
        editor.putLong("KEY_LAST_OPEN_TAB_ID", lastOpenedTabId)
        // apply writes the preference asynchronously.
        editor.apply()
    }
}
