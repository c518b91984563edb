/*
 * Tests TabsViewModel together with TabManager, the Room tab table read through dao, the
 * last-open-tab preference and the per-tab files under filesDir. Tabs are made with
 * TabManager.generateNewTab before the view model is constructed. waitFor idles the main looper
 * until a condition holds, and assertions read the table directly through getProgressList. setUp
 * nulls FennotorDatabase.instance so no database instance carries over between tests. Closing a
 * tab is delayed, so the close test advances the looper clock with idleFor before checking.
 */
package app.tabs3

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import androidx.preference.PreferenceManager
import app.model.TabData
import app.tabs.TabManager
import com.fennotor.repository.db.FennotorDatabase
import com.squareup.picasso.PicassoProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The tabs screen's jobs through its view model, TabManager and the Room tab table. */
@RunWith(RobolectricTestRunner::class)
class TabsViewModelTest {
    /**
     * Getters, so each access reaches the current application and the database opened after setUp.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val dao get() = FennotorDatabase.provider.getDatabase().getDao()

    @Before
    fun setUp() {
        FennotorDatabase.instance = null
    }

    private fun viewModel() = TabsViewModel()

    /**
     * Returns nothing. If done never holds within 500 rounds the method simply ends, and the
     * assertions that follow report the state.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * The 3 ms pause spaces back-to-back tabs apart in time, which the creation-order test depends
     * on.
     */
    private fun newTab(url: String): TabData = runBlocking { TabManager.generateNewTab(url) }.also { Thread.sleep(3) }

    private fun savedTabs() = runBlocking { dao.getProgressList() }

    /**
     * -1 means no tab has been recorded as last open.
     */
    private fun lastOpenTabId() = PreferenceManager.getDefaultSharedPreferences(context).getLong("KEY_LAST_OPEN_TAB_ID", -1)

    @Test
    fun listsTheSavedTabsInCreationOrder() {
        val first = newTab("https://one.example/")
        val second = newTab("https://two.example/")

        val viewModel = viewModel()
        waitFor { viewModel.tabs.value != null }

        // Equality is checked against the exact values generateNewTab returned, so the list must
        // hold the stored tabs unchanged and in creation order.
        assertEquals(listOf(first, second), viewModel.tabs.value)
    }

    @Test
    fun newTabOpensTheLaunchPageAndBecomesTheLastOpenTab() {
        val viewModel = viewModel()
        viewModel.addNewTab()
        waitFor { viewModel.navigatedToNewTab.value == true }

        val tab = savedTabs().single()
        // addNewTab stores exactly one tab, whose URL starts with the launch address shown, and
        // records that tab's id as last open.
        assertTrue(tab.urlToOpen!!.startsWith("https://app.example/launch?owly="))
        assertEquals(tab.id, lastOpenTabId())
    }

    @Test
    fun deepLinkOpensInANewTab() {
        val viewModel = viewModel()
        viewModel.processDeeplink("https://example.org/shared?page=2")
        waitFor { viewModel.navigatedToNewTab.value == true }

        assertEquals("https://example.org/shared?page=2", savedTabs().single().urlToOpen)
        // A tabs view that starts observing only now gets the link's tab, not an empty list (which adds a home tab).
        assertEquals(savedTabs().single().id, viewModel.tabs.value!!.single().id)
    }

    @Test
    fun closingATabRemovesItAfterASecondAndOpensItsNeighbour() {
        val first = newTab("https://one.example/")
        val middle = newTab("https://two.example/")
        val last = newTab("https://three.example/")
        val preview = File(context.filesDir, "tabs/tab_${middle.id}").apply { parentFile!!.mkdirs(); writeText("jpeg") }
        val viewModel = viewModel()
        waitFor { viewModel.tabs.value != null }

        // Closing is delayed: after 500 ms of looper time all three rows are still stored, and
        // after a further 600 ms (1.1 s in total) the closed tab is gone.
        viewModel.closeTab(middle)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(3, savedTabs().size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // With the middle tab closed, the previous tab, first, becomes last open rather than the
        // next one, and the tab's tabs/tab_<id> preview file is deleted.
        waitFor { savedTabs().size == 2 && lastOpenTabId() == first.id }
        assertEquals(listOf(first.id, last.id), savedTabs().map { it.id })
        assertEquals("the previous tab is preferred", first.id, lastOpenTabId())
        assertFalse(preview.exists())

        // first now has no previous tab, so the remaining neighbour, last, becomes last open once
        // the second has passed.
        viewModel.closeTab(first)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { savedTabs().size == 1 && lastOpenTabId() == last.id }
        assertEquals("with no previous tab the next one opens", last.id, lastOpenTabId())
    }

    @Test
    fun closeAllRemovesEveryTabAndItsFiles() {
        newTab("https://one.example/")
        val second = newTab("https://two.example/")
        val preview = File(context.filesDir, "tabs/tab_${second.id}").apply { parentFile!!.mkdirs(); writeText("jpeg") }
        val favs = File(context.filesDir, "favs").apply { mkdirs() }
        val tabIcon = File(favs, "tab_${second.id}").apply { writeText("png") }
        val otherIcon = File(favs, "site.png").apply { writeText("png") }
        val viewModel = viewModel()
        waitFor { viewModel.tabs.value?.size == 2 }

        // Both rows go, along with each tab's tabs/tab_<id> preview and favs/tab_<id> icon.
        // site.png in favs does not follow the tab_<id> naming and is expected to survive.
        viewModel.closeAllTabs()
        waitFor { viewModel.tabs.value?.isEmpty() == true }

        assertTrue(savedTabs().isEmpty())
        assertFalse(preview.exists())
        assertFalse(tabIcon.exists())
        assertTrue(otherIcon.exists())
    }

    @Test
    fun previewIsSavedWhereTheTabCardReadsItsThumbnail() {
        // Android creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.fennotor.com.squareup.picasso")
        // A null WebView yields no preview. savePreviewImage writes the bitmap to tabs/tab_<id>
        // under filesDir and returns the absolute path, and decoding that file gives the original
        // width of 450.
        assertNull(TabManager.createPreviewFromWebview(null))
        val preview = Bitmap.createBitmap(450, 600, Bitmap.Config.ARGB_8888)

        val path = TabManager.savePreviewImage(preview, 42L)

        assertEquals(File(context.filesDir, "tabs/tab_42").absolutePath, path)
        assertEquals(450, BitmapFactory.decodeFile(path).width)
    }
}
