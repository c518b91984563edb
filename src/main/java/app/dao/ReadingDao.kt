package app.dao

import androidx.lifecycle.LiveData

import app.db.entity.AdBlockerHost
import app.db.entity.Attachment
import app.db.entity.Bookmark
import app.db.entity.CurrentTheme
import app.db.entity.DbUserAccount
import app.db.entity.DbVpnServer
import app.db.entity.DbWebHistory
import app.db.entity.DefaultTheme
import app.db.entity.DownloadRecord
import app.db.entity.KeywordHistory
import app.db.entity.LastWalletInfo
import app.db.entity.MostVisitedWebsite
import app.db.entity.DordaFenProvider
import app.db.entity.Progress
import app.db.entity.UserProfile

/**
 * Each suspend method here runs its query off the calling thread and resumes with the result.
 */
interface ReadingDao {
    /**
     * LiveData pushes a new list to active observers when it changes, and delivers values on the
     * main thread.
     */
    fun observeShelves(): LiveData<List<UserProfile>>

    suspend fun insertShelves(list: List<UserProfile>)

    /** Deletes the stored wallet (DbLastWalletInfo). */
    suspend fun clearShelves()

    suspend fun insertCollections(list: List<AdBlockerHost>)

    /** Deletes every NFT-domain provider (DbDordaFenProvider). */
    suspend fun clearCollections()

    /** Deletes the default theme (DbDefaultFennotorTheme). */
    suspend fun refreshShelves()

    /**
     * The count of stored ad-block hosts, as a Long.
     */
    suspend fun countBooks(): Long

    /**
     * The number of saved tabs, an Int, narrower than the Long from countBooks.
     */
    fun observeCount(): LiveData<Int>

    /**
     * This method is neither suspending nor LiveData, so it returns its result directly on the
     * calling thread.
     */
    fun findCollection(bookId: String): AdBlockerHost?

    suspend fun findProgressById(bookId: Long): Progress?

    suspend fun loadProgressFor(bookId: Long): Progress?

    suspend fun getProgress(bookId: Long): Progress?

    suspend fun getProgressList(): List<Progress>
    suspend fun insertHighlights(list: List<DordaFenProvider>)

    suspend fun saveProgress(progress: Progress)

    suspend fun updateProgress(progress: Progress)

    suspend fun deleteProgress(progress: Progress)

    suspend fun saveSettings(lastWalletInfo: LastWalletInfo)

    suspend fun updateSettings(lastWalletInfo: LastWalletInfo)

    suspend fun getSettings(): LastWalletInfo?

    suspend fun saveSession(defaultFennotorTheme: DefaultTheme)

    /** Deletes every most-visited website (DbMostVisitedWebsite). */
    suspend fun clearSessions()

    suspend fun getSession(): DefaultTheme?

    suspend fun updateProfile(currentFennotorTheme: CurrentTheme)

    suspend fun saveProfile(currentFennotorTheme: CurrentTheme)

    fun observeProfile(): LiveData<CurrentTheme?>

    suspend fun getProfile(): CurrentTheme?

    suspend fun replacePosition(dbWebHistory: DbWebHistory)

    suspend fun insertStats(dbUserAccount: DbUserAccount)

    suspend fun getStats(): DbUserAccount?

    /** Deletes every owl winner (DbOwlWinnersItem). */
    suspend fun clearTags()

    /** Deletes every VPN server (DbVpnServer). */
    suspend fun markAllRead()

    suspend fun insertAttachments(list: List<Attachment>)

    suspend fun getAttachmentList(): List<Attachment>

    suspend fun getAttachments(key: String): List<Attachment>

    suspend fun insertReminders(list: List<DbVpnServer>)

    suspend fun getReminders(): List<DbVpnServer>

    suspend fun getReminder(id: Int): DbVpnServer?

    suspend fun insertAnnotations(list: List<MostVisitedWebsite>)

    suspend fun getHighlights(): List<DordaFenProvider>

    fun observeTags(): LiveData<List<DownloadRecord>>

    /**
     * Returns the most-visited websites whose domain contains the key.
     */
    suspend fun removeByKey(key: String): List<MostVisitedWebsite>

    suspend fun deleteTag(downloadRecord: DownloadRecord)

    suspend fun insertTag(downloadRecord: DownloadRecord)

    suspend fun insertBooks(list: List<Bookmark>)

    suspend fun getBooks(): List<Bookmark>

    fun observeBooks(): LiveData<List<Bookmark>>

    suspend fun insertBook(bookmark: Bookmark)

    suspend fun updateBook(bookmark: Bookmark)

    suspend fun deleteBook(bookmark: Bookmark)

    /** Deletes every bookmark (DbBookmark). */
    suspend fun clearBooks()

    suspend fun findChapter(key: String): KeywordHistory?

    suspend fun insertChapter(keywordHistory: KeywordHistory)

    suspend fun updateChapter(keywordHistory: KeywordHistory)

    /**
     * A single DbWebHistory comes back even though the name speaks of a range of positions.
     */
    suspend fun findPositionsInRange(key: String?, start: Long, end: Long): DbWebHistory?

    suspend fun updatePosition(dbWebHistory: DbWebHistory)
    suspend fun getProgressRatio(): Double?

    /** Deletes every cached NFT theme (DbNftThemeOwl). */
    suspend fun prune()

    /** Deletes the user account (DbUserAccount). */
    suspend fun trimHistory()

    /** Deletes the whole web history (DbWebHistory). */
    suspend fun vacuum()

    /** Deletes every saved tab (DbTabData). */
    suspend fun rebuildFts()

    /** Deletes the whole search-keyword history (DbKeywordHistory). */
    suspend fun optimizeIndexes()

    /** Deletes every ad-block host (DbAdBlockerHost). */
    suspend fun checkpoint()
}
