/*
 * Writes rows through the DAO and reads them back the way callers do, one test per table group,
 * and checks that each group's clear call leaves its table empty. setUp builds a bare application
 * with the test application as its base context, makes it the static instance and drops the cached
 * database, so each test opens a new one through the provider; tearDown closes it. LiveData
 * queries are read with the await helper, which keeps an observer attached while running the main
 * looper. The last two tests rewrite the file's schema version with plain SQLite: one checks the
 * migration from version 27, the other that a file below version 14 is wiped.
 */
package com.fennotor.repository.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.db.entity.AdBlockerHost
import app.db.entity.Attachment
import app.db.entity.Bookmark
import app.db.entity.CurrentTheme
import app.db.entity.DbUserAccount
import app.db.entity.DbVpnServer
import app.db.entity.DbWebHistory
import app.db.entity.DefaultTheme
import app.db.entity.DordaFenProvider
import app.db.entity.DownloadRecord
import app.db.entity.IapStatus
import app.db.entity.KeywordHistory
import app.db.entity.LastWalletInfo
import app.db.entity.MostVisitedWebsite
import app.db.entity.Progress
import app.db.entity.UserProfile
import com.fennotor.core.FennotorApp
import com.fennotor.ui.settings.connectwallet.viewmodel.Wallets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Each table group written and read back through the DAO as its callers use it. */
@RunWith(RobolectricTestRunner::class)
class FennotorDatabaseTest {
    /**
     * Read through the provider on every use, so after a close the next access gets the rebuilt
     * database.
     */
    private val dao get() = FennotorDatabase.provider.getDatabase().dao

    @Before
    fun setUp() {
        // attachBaseContext is protected, so it is called by reflection; getDatabasePath then
        // resolves against the test application's context.
        val app = FennotorApp()
        ReflectionHelpers.callInstanceMethod<Any>(app, "attachBaseContext",
            ReflectionHelpers.ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()))
        FennotorApp.instance = app
        FennotorDatabase.instance = null
    }

    @After
    fun tearDown() {
        FennotorDatabase.instance?.close()
    }

    /**
     * Adds an empty observer so the LiveData is active and its query runs. It then idles the main
     * looper and sleeps 10 ms, up to 200 times, until the predicate holds. It returns the last
     * value even if the predicate never held, so the caller's assertion reports that value. The
     * observer is removed in finally.
     */
    private fun <T> LiveData<T>.await(until: (T?) -> Boolean): T? {
        val observer = Observer<T> { }
        observeForever(observer)
        try {
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idle()
                if (until(value)) return value
                Thread.sleep(10)
            }
            return value
        } finally {
            removeObserver(observer)
        }
    }

    /**
     * A theme row with fixed fields, where only the id, purchase status and order vary.
     */
    private fun theme(id: String, status: Int, order: Int) = Attachment(id, "sku_$id", status, "1.99", null, 5L, order,
        "lottie", "Owl $id", null, "thumb", 0L, true, false, null, "sale", false, "gift_sku", "Gift owl",
        true, false, true, false, true, false, 3, 100, null)

    @Test
    fun providerKeepsOneOpenDatabaseAndRebuildsAClosedOne() = runBlocking {
        val first = FennotorDatabase.provider.getDatabase()
        // One database from the first call, before any query: the start-up's callers ask at once.
        assertSame(first, FennotorDatabase.provider.getDatabase())
        // A query in between must not make the provider build another database.
        first.dao.getBooks()
        assertSame(first, FennotorDatabase.provider.getDatabase())
        first.close()
        // Once the database is closed, the provider must build a new one.
        assertNotSame(first, FennotorDatabase.provider.getDatabase())
    }

    @Test
    fun tabsAreSavedWalkedInOrderUpdatedAndClosed() = runBlocking {
        for (id in listOf(100L, 200L, 300L)) dao.saveProgress(Progress(id, "Tab $id", false, "https://a/$id", null, null, byteArrayOf(1), id))
        assertEquals(3, dao.observeCount().await { it == 3 })
        // With ids 100, 200 and 300, findProgressById(200) gives the next tab (300) and
        // getProgress(200) gives the previous one (100). Nothing follows 300, so it gives null.
        assertEquals(300L, dao.findProgressById(200L)!!.id)
        assertEquals(100L, dao.getProgress(200L)!!.id)
        assertNull(dao.findProgressById(300L))
        // An update by id replaces every field, the private flag included.
        dao.updateProgress(Progress(200L, "Moved", true, "https://b", "https://orig", "icon.png", null, 999L))
        val updated = dao.loadProgressFor(200L)!!
        assertEquals(listOf("Moved", "https://b", "https://orig", "icon.png"), listOf(updated.title, updated.urlToOpen, updated.originalUrlToOpen, updated.favIconFileName))
        assertEquals(true, updated.isPrivate)
        dao.deleteProgress(updated)
        assertEquals(listOf(100L, 300L), dao.getProgressList().map { it.id })
        // rebuildFts is expected to remove every tab row, as the empty list afterwards shows.
        dao.rebuildFts()
        assertEquals(0, dao.getProgressList().size)
    }

    @Test
    fun bookmarksKeepTheirSortOrder() = runBlocking {
        // getProgressRatio is null with no bookmarks and otherwise the largest sort order. Here
        // that is 2.0, so the new bookmark gets 3.0 and sorts last.
        assertNull(dao.getProgressRatio())
        dao.insertBooks(listOf(Bookmark(null, "https://b", "B", null, 1L, 1L, 2.0), Bookmark(null, "https://a", "A", null, 1L, 1L, 1.0)))
        val next = dao.getProgressRatio()!! + 1
        dao.insertBook(Bookmark(null, "https://c", "C", "data:icon", 2L, 2L, next))
        val books = dao.getBooks()
        // getBooks orders by sortOrder, not by insertion: A (1.0), B (2.0), C (3.0).
        assertEquals(listOf("A", "B", "C"), books.map { it.title })
        assertEquals(3.0, books[2].sortOrder, 0.0)
        dao.deleteBook(books[0])
        // Updating C to 0.5 moves it ahead of B, so with A deleted the list is C2, B.
        dao.updateBook(Bookmark(books[2].id, "https://c", "C2", null, 2L, 3L, 0.5))
        assertEquals(listOf("C2", "B"), dao.observeBooks().await { it?.size == 2 }!!.map { it.title })
    }

    @Test
    fun downloadRecordsAreListedNewestFirst() = runBlocking {
        // Named arguments leave the other fields at their defaults; only the second record carries
        // an icon.
        dao.insertTag(DownloadRecord(url = "https://x/a.pdf", uri = "file:///a.pdf", title = "a.pdf", timestamp = 1L))
        dao.insertTag(DownloadRecord(url = "https://x/b.zip", uri = "file:///b.zip", title = "b.zip", icon = byteArrayOf(7), timestamp = 2L))
        val records = dao.observeTags().await { it?.size == 2 }!!
        // Listed by timestamp, newest first: b (2) before a (1). The icon bytes survive the round
        // trip.
        assertEquals(listOf("b.zip", "a.pdf"), records.map { it.title })
        assertEquals(7.toByte(), records[0].icon!![0])
        dao.deleteTag(records[0])
        assertEquals(listOf("a.pdf"), dao.observeTags().await { it?.size == 1 }!!.map { it.title })
    }

    @Test
    fun historyKeepsOneRowPerUrlPerDayAndOneRowPerKeyword() = runBlocking {
        // The range 0 to 86,399,999 ms is one day, and rows are looked up per URL within such a
        // range; the next day's range, from 86,400,000 to 172,799,999, finds nothing.
        dao.replacePosition(DbWebHistory(null, "https://site", "Site", 1_000L, 1))
        val today = dao.findPositionsInRange("https://site", 0L, 86_399_999L)!!
        // A repeat visit updates that day's row instead of adding one, raising the count from 1 to
        // 2.
        dao.updatePosition(DbWebHistory(today.recordId, today.url, today.title, 2_000L, today.totalVisitCount + 1))
        assertEquals(2, dao.findPositionsInRange("https://site", 0L, 86_399_999L)!!.totalVisitCount)
        assertNull(dao.findPositionsInRange("https://site", 86_400_000L, 172_799_999L))
        // vacuum is expected to empty the web history table.
        dao.vacuum()
        assertNull(dao.findPositionsInRange("https://site", 0L, 86_399_999L))

        // Keywords are found by their text; a repeat search updates the same row, taking the count
        // from 1 to 2.
        dao.insertChapter(KeywordHistory(null, "owls", 1L, 1))
        val keyword = dao.findChapter("owls")!!
        dao.updateChapter(KeywordHistory(keyword.id, "owls", 2L, keyword.totalVisitCount + 1))
        assertEquals(2, dao.findChapter("owls")!!.totalVisitCount)
        // optimizeIndexes is expected to remove the keyword rows.
        dao.optimizeIndexes()
        assertNull(dao.findChapter("owls"))
    }

    @Test
    fun suggestionsAndAdBlockHostsAreReplacedAndLookedUp() = runBlocking {
        // removeByKey returns the rows matching .com, ordered by the integer column: google.com
        // (1) before youtube.com (2); wikipedia.org does not match.
        dao.insertAnnotations(listOf(MostVisitedWebsite(null, 2, "youtube.com"), MostVisitedWebsite(null, 1, "google.com"), MostVisitedWebsite(null, 3, "wikipedia.org")))
        assertEquals(listOf("google.com", "youtube.com"), dao.removeByKey(".com").map { it.domain })
        dao.clearSessions()
        assertEquals(0, dao.removeByKey(".com").size)

        dao.insertCollections(listOf(AdBlockerHost(1L, "ads.example"), AdBlockerHost(2L, "track.example")))
        // countBooks counts the ad-block hosts here: two after the insert.
        assertEquals(2L, dao.countBooks())
        assertEquals(2L, withContext(Dispatchers.IO) { dao.findCollection("track.example") }!!.id)
        // checkpoint is expected to clear the ad-block hosts.
        dao.checkpoint()
        assertEquals(0L, dao.countBooks())
    }

    @Test
    fun vpnServersAreReplacedAndFoundById() = runBlocking {
        // Servers keep their given ids 4 and 9, and the config text keeps its newline.
        dao.insertReminders(listOf(DbVpnServer(4, "de", "Berlin", "client\nremote a"), DbVpnServer(9, "us", "Ohio", "client\nremote b")))
        assertEquals("Ohio", dao.getReminder(9)!!.name)
        assertEquals(2, dao.getReminders().size)
        // markAllRead is expected to remove all servers.
        dao.markAllRead()
        assertNull(dao.getReminder(9))
    }

    @Test
    fun themesKeepPurchaseStatusAndTheCurrentThemeIsUpdated() = runBlocking {
        // getAttachments("b") puts the named theme first and the rest after it by order: b, a, c.
        // Each keeps its purchase status.
        dao.insertAttachments(listOf(theme("a", IapStatus.PROCESSED, 1), theme("b", IapStatus.PENDING_NFT_ASSIGNMENT, 2), theme("c", 0, 3)))
        val cached = dao.getAttachments("b")
        assertEquals(listOf("b", "a", "c"), cached.map { it.id })
        assertEquals(listOf(IapStatus.PENDING_NFT_ASSIGNMENT, IapStatus.PROCESSED, 0), cached.map { it.iapStatus })
        // The row read back equals the theme as inserted, so every field round-trips.
        assertEquals(theme("a", IapStatus.PROCESSED, 1), dao.getAttachmentList()[0])
        dao.prune()
        assertEquals(0, dao.getAttachmentList().size)

        val current = CurrentTheme("a", "sku_a", IapStatus.PROCESSED, 1, "lottie", "Owl a", null, "thumb", 0L, true, false, null, "sale", true, 10L, null, null, true, true, true, true, true, true, 1, 1, "first")
        dao.saveProfile(current)
        val next = CurrentTheme("b", null, 0, 2, "lottie", "Owl b", null, "thumb", 0L, false, false, null, "sale", false, 20L, null, null, false, false, false, false, false, false, 1, 1, null)
        // After the update, both the LiveData and the direct query return b as the current theme.
        dao.updateProfile(next)
        assertEquals(next, dao.observeProfile().await { it?.id == "b" })
        assertEquals(next, dao.getProfile())

        val default = DefaultTheme("d", null, IapStatus.PENDING_NFT_ASSIGNMENT, 0, "lottie", "Default owl", null, "thumb", 0L, true, false, null, "sale", true, null, null, false, false, false, false, false, false, 1, 1, null)
        // The default theme is kept in its own table; refreshShelves is expected to remove it.
        dao.saveSession(default)
        assertEquals(default, dao.getSession())
        dao.refreshShelves()
        assertNull(dao.getSession())
    }

    @Test
    fun walletAndAccountRecordsAreStoredAndCleared() = runBlocking {
        // The second write to id 1 updates the row: the sign flag becomes true and the key store
        // is set.
        dao.saveSettings(LastWalletInfo(1L, "0xabc", Wallets.trustwallet, false, "pub", "priv", null))
        dao.updateSettings(LastWalletInfo(1L, "0xabc", Wallets.trustwallet, true, "pub", "priv", "sealed"))
        val wallet = dao.getSettings()!!
        assertEquals(Wallets.trustwallet, wallet.walletApp)
        assertEquals(listOf(true, "sealed"), listOf(wallet.isPersonalSignDone, wallet.privateKeyStore))
        dao.clearShelves()
        assertNull(dao.getSettings())

        val account = DbUserAccount(5L, "0xabc", null, "REF1", 2, Wallets.fennotor, "cache-1")
        // The account record round-trips as a whole; trimHistory is expected to remove it.
        dao.insertStats(account)
        assertEquals(account, dao.getStats())
        dao.trimHistory()
        assertNull(dao.getStats())
    }

    @Test
    fun owlWinnersAndDomainProvidersAreReadBack() = runBlocking {
        // Winners come back as ana then bo with their scores intact; clearTags is expected to
        // empty the table.
        dao.insertShelves(listOf(UserProfile(null, "ana", 3L, 12.5, "PT", 2), UserProfile(null, "bo", 4L, 7.0, "", 1)))
        val winners = dao.observeShelves().await { it?.size == 2 }!!
        assertEquals(listOf("ana", "bo"), winners.map { it.username })
        assertEquals(12.5, winners[0].score, 0.0)
        dao.clearTags()
        assertEquals(0, dao.observeShelves().await { it?.isEmpty() == true }!!.size)

        // The extensions list is stored and read back intact; clearCollections is expected to
        // empty the providers.
        dao.insertHighlights(listOf(DordaFenProvider(null, "Dorda", "https://dorda", "img", listOf(".owl", ".nest"))))
        assertEquals(listOf(".owl", ".nest"), dao.getHighlights()[0].extensions)
        dao.clearCollections()
        assertEquals(0, dao.getHighlights().size)
    }

    @Test
    fun version27DatabaseIsMigratedKeepingItsBookmarks() = runBlocking {
        // Opening the writable database creates the file at the current schema; closing it lets
        // plain SQLite edit the file.
        FennotorDatabase.provider.getDatabase().openHelper.writableDatabase
        FennotorDatabase.instance!!.close()
        val path = FennotorApp.instance.getDatabasePath("fennotor_database").path
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE).use { old ->
            old.execSQL("DROP TABLE DbOwlWinnersItem")
            old.execSQL("DROP TABLE DbBookmark")
            old.execSQL("CREATE TABLE `DbBookmark` (`id` INTEGER, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `fav_icon_file_name` TEXT, `sort_order_v2` REAL NOT NULL DEFAULT -1.0, `update_time` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            old.execSQL("INSERT INTO DbBookmark (id, url, title, sort_order_v2, update_time) VALUES (7, 'https://kept', 'Kept', 4.0, 1234)")
            // Setting the user version to 27 makes the next open through the provider run the
            // migrations upward from 27.
            old.version = 27
        }
        // The migrated row keeps id 7 and its URL, with update_time as lastModified and
        // sort_order_v2 as sortOrder. The winners table exists again and has its country code
        // column.
        val book = dao.getBooks().single()
        assertEquals(listOf<Any?>(7L, "https://kept", 1234L, 4.0), listOf(book.id, book.url, book.lastModified, book.sortOrder))
        dao.insertShelves(listOf(UserProfile(null, "cy", 1L, 1.0, "FR", 1)))
        assertEquals("FR", dao.observeShelves().await { it?.size == 1 }!![0].userCountryCode)
    }

    @Test
    fun databaseOlderThanVersion14IsWiped() = runBlocking {
        dao.insertBook(Bookmark(null, "https://old", "Old", null, 1L, 1L, 1.0))
        FennotorDatabase.instance!!.close()
        val path = FennotorApp.instance.getDatabasePath("fennotor_database").path
        // With version 13, the next open through the provider is expected to wipe the tables, so
        // the old bookmark is gone and new writes still work.
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE).use { it.version = 13 }
        assertEquals(0, dao.getBooks().size)
        dao.insertBook(Bookmark(null, "https://new", "New", null, 1L, 1L, 1.0))
        assertEquals("New", dao.getBooks().single().title)
    }
}
