/*
 * Implements each ReadingDao call on one Room database through a few private helpers. Writes go
 * through write, which wraps an adapter call in a transaction, and table wipes go through clear
 * with a shared delete statement. Reads go through query, which binds the arguments, maps the
 * cursor and closes it. Suspend reads run through CoroutinesRoom.execute with a cancellation
 * signal, and observe hands the same query to the invalidation tracker. The to… functions turn a
 * row into its entity by column name, and the table each method touches is given by its SQL or
 * adapter rather than by the ReadingDao method name.
 */
package app.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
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
import app.db.entity.KeywordHistory
import app.db.entity.LastWalletInfo
import app.db.entity.MostVisitedWebsite
import app.db.entity.Progress
import app.db.entity.UserProfile
import java.util.concurrent.Callable

/**
 * ReadingDao on the Room database: writes go through the insert, update and delete adapters in
 * one transaction each, reads are queries mapped row by row, and observed reads are LiveData that
 * the invalidation tracker refreshes when their table changes.
 */
class AppDatabaseImpl(@JvmField val db: RoomDatabase) : ReadingDao {
    /**
     * Adapters and statements are built once per instance from the same database and reused by
     * every call; the Insert adapters serve insert calls, the Update and Delete adapters serve
     * handle calls.
     */
    private val tabInsert = TabDataInsertAdapter(db)
    private val tabUpdate = TabDataUpdateAdapter(db)
    private val tabDelete = TabDataDeleteAdapter(db)
    private val bookmarkInsert = BookmarkInsertAdapter(db)
    private val bookmarkUpdate = BookmarkUpdateAdapter(db)
    private val bookmarkDelete = BookmarkDeleteAdapter(db)
    /**
     * Downloads have no update adapter here: records are only inserted or deleted.
     */
    private val downloadInsert = DownloadInsertAdapter(db)
    private val downloadDelete = DownloadDeleteAdapter(db)
    private val webHistoryInsert = WebHistoryInsertAdapter(db)
    private val webHistoryUpdate = WebHistoryUpdateAdapter(db)
    private val keywordInsert = KeywordHistoryInsertAdapter(db)
    private val keywordUpdate = KeywordHistoryUpdateAdapter(db)
    private val mostVisitedInsert = MostVisitedWebsiteInsertAdapter(db)
    private val adBlockerHostInsert = AdBlockerHostInsertAdapter(db)
    private val vpnServerInsert = VpnServerInsertAdapter(db)
    private val nftThemeOwlInsert = NftThemeOwlInsertAdapter(db)
    private val userAccountInsert = UserAccountInsertAdapter(db)
    private val lastWalletInsert = LastWalletInfoInsertAdapter(db)
    private val lastWalletUpdate = LastWalletInfoUpdateAdapter(db)
    private val owlWinnersInsert = OwlWinnersItemInsertAdapter(db)
    private val providerInsert = DordaFenProviderInsertAdapter(db)
    private val defaultThemeInsert = DefaultThemeInsertAdapter(db)
    private val currentThemeInsert = CurrentThemeInsertAdapter(db)
    private val currentThemeUpdate = CurrentThemeUpdateAdapter(db)
    /**
     * Each DeleteQuery is a SharedSQLiteStatement that empties one table; clear acquires it, runs
     * it and releases it.
     */
    private val tabDeleteAll = TabDataDeleteQuery(db)
    private val adBlockerHostDeleteAll = AdBlockerHostDeleteQuery(db)
    private val bookmarkDeleteAll = BookmarkDeleteQuery(db)
    private val defaultThemeDeleteAll = DefaultBrowserThemeDeleteQuery(db)
    private val providerDeleteAll = DordaFenProviderDeleteQuery(db)
    private val keywordDeleteAll = KeywordHistoryDeleteQuery(db)
    private val lastWalletDeleteAll = LastWalletInfoDeleteQuery(db)
    private val mostVisitedDeleteAll = MostVisitedWebsiteDeleteQuery(db)
    private val nftThemeOwlDeleteAll = NftThemeOwlDeleteQuery(db)
    private val owlWinnersDeleteAll = OwlWinnersItemDeleteQuery(db)
    private val userAccountDeleteAll = UserAccountDeleteQuery(db)
    private val vpnServerDeleteAll = VpnServerDeleteQuery(db)
    private val webHistoryDeleteAll = WebHistoryDeleteQuery(db)

    // Tabs (DbTabData)

    override suspend fun saveProgress(progress: Progress) = write { tabInsert.insert(progress) }

    /**
     * The update adapter's handle writes the entity over its stored row inside write's
     * transaction.
     */
    override suspend fun updateProgress(progress: Progress) = write { tabUpdate.handle(progress) }

    override suspend fun deleteProgress(progress: Progress) = write { tabDelete.handle(progress) }

    /**
     * Deletes every DbTabData row, since tabDeleteAll is the tab table's delete statement.
     */
    override suspend fun rebuildFts() = clear(tabDeleteAll)

    /**
     * Tabs in ascending id order; an empty table gives an empty list.
     */
    override suspend fun getProgressList(): List<Progress> = list("SELECT * FROM DbTabData ORDER BY id", ::toProgress)

    /**
     * The tab with this id, or null when there is none; bookId is bound as a Long.
     */
    override suspend fun loadProgressFor(bookId: Long): Progress? =
        first("SELECT * FROM DbTabData WHERE id = ?", ::toProgress, bookId)

    /** The tab created next after the given one. */
    override suspend fun findProgressById(bookId: Long): Progress? =
        first("SELECT * FROM DbTabData WHERE id > ? ORDER BY id ASC LIMIT 1", ::toProgress, bookId)

    /** The tab created last before the given one. */
    override suspend fun getProgress(bookId: Long): Progress? =
        first("SELECT * FROM DbTabData WHERE id < ? ORDER BY id DESC LIMIT 1", ::toProgress, bookId)

    /**
     * COUNT(*) yields one row, so the 0 fallback covers only a cursor with no first row; the
     * LiveData re-runs the count whenever DbTabData is invalidated.
     */
    override fun observeCount(): LiveData<Int> =
        observe("DbTabData", "SELECT COUNT(*) FROM DbTabData") { if (it.moveToFirst()) it.getInt(0) else 0 }

    // Bookmarks (DbBookmark)

    override suspend fun insertBook(bookmark: Bookmark) = write { bookmarkInsert.insert(bookmark) }

    /**
     * All bookmarks of the list go in one transaction, so a failure part way leaves none of them
     * stored.
     */
    override suspend fun insertBooks(list: List<Bookmark>) = write { bookmarkInsert.insert(list) }

    override suspend fun updateBook(bookmark: Bookmark) = write { bookmarkUpdate.handle(bookmark) }

    override suspend fun deleteBook(bookmark: Bookmark) = write { bookmarkDelete.handle(bookmark) }

    /**
     * Deletes every bookmark row.
     */
    override suspend fun clearBooks() = clear(bookmarkDeleteAll)

    /**
     * Ordered by sort_order_v2 ascending, the same order observeBooks emits.
     */
    override suspend fun getBooks(): List<Bookmark> = list("SELECT * FROM DbBookmark ORDER BY sort_order_v2", ::toBookmark)

    /**
     * Re-queries the whole DbBookmark table on each invalidation and emits a new list, which
     * BookmarksViewModel maps for the list screen.
     */
    override fun observeBooks(): LiveData<List<Bookmark>> =
        observe("DbBookmark", "SELECT * FROM DbBookmark ORDER BY sort_order_v2") { rows(it, ::toBookmark) }

    /** The highest sort order, or null when there is no bookmark. */
    override suspend fun getProgressRatio(): Double? =
        read("SELECT MAX(sort_order_v2) FROM DbBookmark") { if (it.moveToFirst() && !it.isNull(0)) it.getDouble(0) else null }

    // Download records (DbDownload)

    override suspend fun insertTag(downloadRecord: DownloadRecord) = write { downloadInsert.insert(downloadRecord) }

    /**
     * Removes the download record matching this one through the delete adapter; only the database
     * row is affected here.
     */
    override suspend fun deleteTag(downloadRecord: DownloadRecord) = write { downloadDelete.handle(downloadRecord) }

    /**
     * Newest records first by timestamp.
     */
    override fun observeTags(): LiveData<List<DownloadRecord>> =
        observe("DbDownload", "SELECT * FROM DbDownload ORDER BY timestamp DESC") { rows(it, ::toDownload) }

    // Web history (DbWebHistory)

    override suspend fun replacePosition(dbWebHistory: DbWebHistory) = write { webHistoryInsert.insert(dbWebHistory) }

    override suspend fun updatePosition(dbWebHistory: DbWebHistory) = write { webHistoryUpdate.handle(dbWebHistory) }

    /**
     * Arguments bind in order url, start, end; BETWEEN includes both ends, so with start 100 and
     * end 200 a row updated at 200 matches. Only the first match is returned.
     */
    override suspend fun findPositionsInRange(key: String?, start: Long, end: Long): DbWebHistory? =
        first("SELECT * FROM DbWebHistory WHERE url = ? AND updated_at BETWEEN ? AND ? LIMIT 1", ::toWebHistory, key, start, end)

    /**
     * Deletes every DbWebHistory row.
     */
    override suspend fun vacuum() = clear(webHistoryDeleteAll)

    // Search keywords (DbKeywordHistory)

    override suspend fun findChapter(key: String): KeywordHistory? =
        first("SELECT * FROM DbKeywordHistory WHERE keyword = ? LIMIT 1", ::toKeyword, key)

    override suspend fun insertChapter(keywordHistory: KeywordHistory) = write { keywordInsert.insert(keywordHistory) }

    override suspend fun updateChapter(keywordHistory: KeywordHistory) = write { keywordUpdate.handle(keywordHistory) }

    /**
     * Deletes every DbKeywordHistory row.
     */
    override suspend fun optimizeIndexes() = clear(keywordDeleteAll)

    // Most-visited websites (DbMostVisitedWebsite)

    override suspend fun insertAnnotations(list: List<MostVisitedWebsite>) = write { mostVisitedInsert.insert(list) }

    /**
     * Deletes every DbMostVisitedWebsite row.
     */
    override suspend fun clearSessions() = clear(mostVisitedDeleteAll)

    @Suppress("UNCHECKED_CAST")
    override suspend fun removeByKey(key: String): List<MostVisitedWebsite> {
        // The key is joined into the LIKE pattern, so key ab matches any domain containing ab, and
        // a % or _ in the key acts as a wildcard; SQLite's LIKE ignores ASCII case, and matches
        // come in rank order.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM DbMostVisitedWebsite WHERE domain LIKE '%' || ? || '%' ORDER BY rank", 1)
        query.bindString(1, key)
        // The callable reads the matches with a cancellation signal; the cast gives execute its
        // List<MostVisitedWebsite> result type.
        return CoroutinesRoom.execute(db, false, createCancellationSignal(),
            MostVisitedWebsiteQueryCallable(this, query) as Callable<List<MostVisitedWebsite>>)
    }

    // Ad-block hosts (DbAdBlockerHost)

    override suspend fun insertCollections(list: List<AdBlockerHost>) = write { adBlockerHostInsert.insert(list) }

    /**
     * Deletes every DbAdBlockerHost row.
     */
    override suspend fun checkpoint() = clear(adBlockerHostDeleteAll)

    /**
     * Counts the DbAdBlockerHost rows; an empty table counts 0.
     */
    override suspend fun countBooks(): Long = read("SELECT COUNT(*) FROM DbAdBlockerHost") { if (it.moveToFirst()) it.getLong(0) else 0L }

    /**
     * Not suspend: the lookup runs on the calling thread. The host must equal host_name exactly,
     * and no row gives null.
     */
    override fun findCollection(bookId: String): AdBlockerHost? =
        query("SELECT * FROM DbAdBlockerHost WHERE host_name = ? LIMIT 1", arrayOf(bookId)) { firstRow(it, ::toAdBlockerHost) }

    // VPN servers (DbVpnServer)

    override suspend fun insertReminders(list: List<DbVpnServer>) = write { vpnServerInsert.insert(list) }

    /**
     * Deletes every DbVpnServer row.
     */
    override suspend fun markAllRead() = clear(vpnServerDeleteAll)

    /**
     * No ORDER BY, so rows come in whatever order SQLite returns them.
     */
    override suspend fun getReminders(): List<DbVpnServer> = list("SELECT * FROM DbVpnServer", ::toVpnServer)

    /**
     * The Int id is bound through bindLong.
     */
    override suspend fun getReminder(id: Int): DbVpnServer? = first("SELECT * FROM DbVpnServer WHERE id = ?", ::toVpnServer, id)

    // NFT themes (DbNftThemeOwl)

    override suspend fun insertAttachments(list: List<Attachment>) = write { nftThemeOwlInsert.insert(list) }

    /**
     * Deletes every cached DbNftThemeOwl row.
     */
    override suspend fun prune() = clear(nftThemeOwlDeleteAll)

    /**
     * Themes by order_number ascending.
     */
    override suspend fun getAttachmentList(): List<Attachment> =
        list("SELECT * FROM DbNftThemeOwl ORDER BY order_number", ::toAttachment)

    /** Every cached theme, the one with the given id first, then by order number. */
    override suspend fun getAttachments(key: String): List<Attachment> =
        list("SELECT * FROM DbNftThemeOwl ORDER BY id = ? DESC, order_number", ::toAttachment, key)

    // Current theme (DbCurrentFennotorTheme) and default theme (DbDefaultFennotorTheme)

    override suspend fun saveProfile(currentFennotorTheme: CurrentTheme) = write { currentThemeInsert.insert(currentFennotorTheme) }

    override suspend fun updateProfile(currentFennotorTheme: CurrentTheme) = write { currentThemeUpdate.handle(currentFennotorTheme) }

    /**
     * Without ORDER BY, SQLite picks which row LIMIT 1 returns when the table holds more than one;
     * an empty table gives null.
     */
    override suspend fun getProfile(): CurrentTheme? = first("SELECT * FROM DbCurrentFennotorTheme LIMIT 1", ::toCurrentTheme)

    /**
     * Emits null while the table is empty and the current theme after each change to it.
     */
    override fun observeProfile(): LiveData<CurrentTheme?> =
        observe("DbCurrentFennotorTheme", "SELECT * FROM DbCurrentFennotorTheme LIMIT 1") { firstRow(it, ::toCurrentTheme) }

    override suspend fun saveSession(defaultFennotorTheme: DefaultTheme) = write { defaultThemeInsert.insert(defaultFennotorTheme) }

    override suspend fun getSession(): DefaultTheme? = first("SELECT * FROM DbDefaultFennotorTheme LIMIT 1", ::toDefaultTheme)

    /**
     * Deletes every DbDefaultFennotorTheme row.
     */
    override suspend fun refreshShelves() = clear(defaultThemeDeleteAll)

    // Last wallet (DbLastWalletInfo)

    override suspend fun saveSettings(lastWalletInfo: LastWalletInfo) = write { lastWalletInsert.insert(lastWalletInfo) }

    // Callers store a new wallet row with it after clearing the table, so it inserts or replaces.
    override suspend fun updateSettings(lastWalletInfo: LastWalletInfo) = write { lastWalletInsert.insert(lastWalletInfo) }

    /**
     * The stored wallet row or null, under the same LIMIT 1 rule as getProfile.
     */
    override suspend fun getSettings(): LastWalletInfo? = first("SELECT * FROM DbLastWalletInfo LIMIT 1", ::toLastWalletInfo)

    /**
     * Deletes every DbLastWalletInfo row.
     */
    override suspend fun clearShelves() = clear(lastWalletDeleteAll)

    // User account (DbUserAccount)

    override suspend fun insertStats(dbUserAccount: DbUserAccount) = write { userAccountInsert.insert(dbUserAccount) }

    /**
     * The stored account row, or null.
     */
    override suspend fun getStats(): DbUserAccount? = first("SELECT * FROM DbUserAccount LIMIT 1", ::toUserAccount)

    /**
     * Deletes every DbUserAccount row.
     */
    override suspend fun trimHistory() = clear(userAccountDeleteAll)

    // Owl winners (DbOwlWinnersItem)

    override suspend fun insertShelves(list: List<UserProfile>) = write { owlWinnersInsert.insert(list) }

    /**
     * Deletes every DbOwlWinnersItem row.
     */
    override suspend fun clearTags() = clear(owlWinnersDeleteAll)

    /**
     * The full winners table in no set order, re-read on each change.
     */
    override fun observeShelves(): LiveData<List<UserProfile>> =
        observe("DbOwlWinnersItem", "SELECT * FROM DbOwlWinnersItem") { rows(it, ::toUserProfile) }

    // NFT-domain providers (DbDordaFenProvider)

    override suspend fun insertHighlights(list: List<DordaFenProvider>) = write { providerInsert.insert(list) }

    override suspend fun getHighlights(): List<DordaFenProvider> = list("SELECT * FROM DbDordaFenProvider", ::toProvider)

    /**
     * Deletes every DbDordaFenProvider row.
     */
    override suspend fun clearCollections() = clear(providerDeleteAll)

    // Running statements and queries

    private suspend fun write(block: () -> Unit) {
        // Passing true asks Room to run this callable as a transaction on its transaction
        // executor; the begin and end inside it bracket the block itself.
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                block()
                // Reached only if block returns normally; on an exception endTransaction rolls
                // back everything the block wrote, and the exception reaches the caller.
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }

    /**
     * Runs inside write, so the wipe is one committed transaction.
     */
    private suspend fun clear(statement: SharedSQLiteStatement) = write {
        val stmt = statement.acquire()
        try {
            stmt.executeUpdateDelete()
        } finally {
            // Released in finally so the shared statement goes back for reuse even when the delete
            // throws.
            statement.release(stmt)
        }
    }

    /**
     * Shared by every read: binds, runs, maps and closes on the current thread, while read and
     * observe decide which thread that is.
     */
    private fun <T> query(sql: String, args: Array<out Any?>, map: (Cursor) -> T): T {
        val query = RoomSQLiteQuery.acquire(sql, args.size)
        // SQLite arguments count from 1, hence i + 1. A Long or Int binds as an integer, a Double
        // is cut by toLong (2.9 binds 2), and null or any other type binds NULL.
        args.forEachIndexed { i, arg ->
            when (arg) {
                is String -> query.bindString(i + 1, arg)
                is Number -> query.bindLong(i + 1, arg.toLong())
                else -> query.bindNull(i + 1)
            }
        }
        val cursor = query(db, query, false, null)
        try {
            // map must read everything it needs before returning, since the cursor is closed and
            // the query released right after.
            return map(cursor)
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * The cancellation signal lets a cancelled coroutine stop the running query; false means no
     * transaction.
     */
    private suspend fun <T> read(sql: String, vararg args: Any?, map: (Cursor) -> T): T =
        CoroutinesRoom.execute(db, false, createCancellationSignal(), Callable { query(sql, args, map) })

    /**
     * Maps every row in cursor order.
     */
    private suspend fun <T> list(sql: String, row: (Cursor) -> T, vararg args: Any?): List<T> = read(sql, *args) { rows(it, row) }

    /**
     * Maps only the first row; any further rows are ignored.
     */
    private suspend fun <T> first(sql: String, row: (Cursor) -> T, vararg args: Any?): T? = read(sql, *args) { firstRow(it, row) }

    /**
     * The tracker re-runs the query when the named table changes while the LiveData is observed;
     * the table name has to be the one sql reads, or its changes go unnoticed.
     */
    private fun <T> observe(table: String, sql: String, map: (Cursor) -> T): LiveData<T> =
        db.invalidationTracker.createLiveData(arrayOf(table), false, Callable { query(sql, emptyArray(), map) })

    private fun <T> rows(cursor: Cursor, row: (Cursor) -> T): List<T> {
        // count presizes the list, and moveToNext starts before the first row, so an empty cursor
        // gives an empty list.
        val list = ArrayList<T>(cursor.count)
        while (cursor.moveToNext()) list.add(row(cursor))
        return list
    }

    /**
     * An empty cursor gives null rather than a mapped row.
     */
    private fun <T> firstRow(cursor: Cursor, row: (Cursor) -> T): T? = if (cursor.moveToFirst()) row(cursor) else null

    // Mapping rows to records

    private fun Cursor.index(column: String) = getColumnIndexOrThrow(this, column)
    /**
     * getColumnIndexOrThrow throws IllegalArgumentException for a column the query did not return;
     * SQL NULL reads back as null.
     */
    private fun Cursor.string(column: String): String? = index(column).let { if (isNull(it)) null else getString(it) }
    private fun Cursor.long(column: String): Long = getLong(index(column))
    private fun Cursor.longOrNull(column: String): Long? = index(column).let { if (isNull(it)) null else getLong(it) }
    private fun Cursor.int(column: String): Int = getInt(index(column))
    /**
     * Booleans are stored as integers: any nonzero value is true and 0 is false.
     */
    private fun Cursor.flag(column: String): Boolean = getInt(index(column)) != 0

    /**
     * Reads by column name, so the column order of the table does not matter; wvState is a
     * nullable blob and lastUpdateTime a nullable Long.
     */
    private fun toProgress(c: Cursor) = Progress(c.long("id"), c.string("title"), c.flag("isPrivate"), c.string("urlToOpen"),
        c.string("originalUrl"), c.string("fav_icon_file_name"), c.index("wvState").let { if (c.isNull(it)) null else c.getBlob(it) },
        c.longOrNull("lastUpdateTime"))

    private fun toBookmark(c: Cursor) = Bookmark(c.longOrNull("id"), c.string("url"), c.string("title"), c.string("icon_data"),
        c.long("add_date"), c.long("last_modified"), c.getDouble(c.index("sort_order_v2")))

    /**
     * url, uri and title are asserted non-null, so a NULL in any of them throws
     * NullPointerException.
     */
    private fun toDownload(c: Cursor) = DownloadRecord(c.longOrNull("id"), c.string("url")!!, c.string("uri")!!, c.string("title")!!,
        c.index("icon").let { if (c.isNull(it)) null else c.getBlob(it) }, c.long("timestamp"))

    private fun toWebHistory(c: Cursor) = DbWebHistory(c.longOrNull("id"), c.string("url"), c.string("title"),
        c.long("updated_at"), c.int("total_visit_count"))

    private fun toKeyword(c: Cursor) = KeywordHistory(c.longOrNull("id"), c.string("keyword"), c.long("updated_at"), c.int("total_visit_count"))

    private fun toAdBlockerHost(c: Cursor) = AdBlockerHost(c.long("id"), c.string("host_name"))

    private fun toVpnServer(c: Cursor) = DbVpnServer(c.int("id"), c.string("flag"), c.string("name"), c.string("openvpn"))

    /**
     * iap_status text goes through ColumnConverters.textToStatus; id, lottie_url, name,
     * thumbnail_image and sale_url are asserted non-null.
     */
    private fun toAttachment(c: Cursor) = Attachment(c.string("id")!!, c.string("iap_product_id"),
        ColumnConverters.textToStatus(c.string("iap_status")), c.string("iap_price"), c.string("gift_price"), c.long("rec_time"),
        c.int("order_number"), c.string("lottie_url")!!, c.string("name")!!, c.string("nft_image_url"), c.string("thumbnail_image")!!,
        c.long("is_new_expiration_timestamp"), c.flag("is_owned"), c.flag("is_sold_out"), c.string("sold_out_description_html"),
        c.string("sale_url")!!, c.flag("is_default"), c.string("features_gift_iap_product_id"), c.string("features_gift_owl_name"),
        c.flag("features_applicationLock"), c.flag("features_defaultSearchSettings"), c.flag("features_vpn"),
        c.flag("features_scam_protection"), c.flag("features_ad_blocking"), c.flag("features_manage_nft_domains"),
        c.int("number_of_variations"), c.int("total_supply"), c.string("description"))

    /**
     * revision is set after construction, from current_id.
     */
    private fun toCurrentTheme(c: Cursor) = CurrentTheme(c.string("id"), c.string("iap_product_id"),
        ColumnConverters.textToStatus(c.string("iap_status")), c.int("order_number"), c.string("lottie_url"), c.string("name"),
        c.string("nft_image_url"), c.string("thumbnail_image"), c.long("is_new_expiration_timestamp"), c.flag("is_owned"),
        c.flag("is_sold_out"), c.string("sold_out_description_html"), c.string("sale_url"), c.flag("is_default"), c.long("update_time"),
        c.string("features_gift_iap_product_id"), c.string("features_gift_owl_name"), c.flag("features_applicationLock"),
        c.flag("features_defaultSearchSettings"), c.flag("features_vpn"), c.flag("features_scam_protection"),
        c.flag("features_ad_blocking"), c.flag("features_manage_nft_domains"), c.int("number_of_variations"), c.int("total_supply"),
        c.string("description")).also { it.revision = c.int("current_id") }

    private fun toDefaultTheme(c: Cursor) = DefaultTheme(c.string("id"), c.string("iap_product_id"),
        ColumnConverters.textToStatus(c.string("iap_status")), c.int("order_number"), c.string("lottie_url"), c.string("name"),
        c.string("nft_image_url"), c.string("thumbnail_image"), c.long("is_new_expiration_timestamp"), c.flag("is_owned"),
        c.flag("is_sold_out"), c.string("sold_out_description_html"), c.string("sale_url"), c.flag("is_default"),
        c.string("features_gift_iap_product_id"), c.string("features_gift_owl_name"), c.flag("features_applicationLock"),
        c.flag("features_defaultSearchSettings"), c.flag("features_vpn"), c.flag("features_scam_protection"),
        c.flag("features_ad_blocking"), c.flag("features_manage_nft_domains"), c.int("number_of_variations"), c.int("total_supply"),
        c.string("description"))

    /**
     * wallet_app text becomes its wallet type through ColumnConverters.textToWallet.
     */
    private fun toLastWalletInfo(c: Cursor) = LastWalletInfo(c.long("time"), c.string("wallet_address"),
        ColumnConverters.textToWallet(c.string("wallet_app")), c.flag("is_personal_sign_done"), c.string("public_key"),
        c.string("private_key"), c.string("private_key_store"))

    private fun toUserAccount(c: Cursor) = DbUserAccount(c.long("recordedTime"), c.string("address"), c.string("referring_code"),
        c.string("referral_code"), c.int("number_of_referral_code_used"), ColumnConverters.textToWallet(c.string("wallet_provider")),
        c.string("nft_owl_cache_key"))

    /**
     * id is read as a nullable Int, and owlccumulator_amount is this row's one Double column.
     */
    private fun toUserProfile(c: Cursor) = UserProfile(c.index("id").let { if (c.isNull(it)) null else c.getInt(it) },
        c.string("username"), c.long("timestamp"), c.getDouble(c.index("owlccumulator_amount")), c.string("user_country_code"),
        c.int("user_multiplier"))

    /**
     * extensions is stored as JSON text and parsed by ColumnConverters.jsonToExtensions.
     */
    private fun toProvider(c: Cursor) = DordaFenProvider(c.longOrNull("id"), c.string("name"), c.string("url"), c.string("image"),
        ColumnConverters.jsonToExtensions(c.string("extensions")))
}
