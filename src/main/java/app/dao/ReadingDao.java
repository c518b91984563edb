package app.dao;

import androidx.lifecycle.LiveData;

import app.db.entity.AdBlockerHost;
import app.db.entity.Attachment;
import app.db.entity.Bookmark;
import app.db.entity.CurrentFennotorTheme;
import app.db.entity.DbUserAccount;
import app.db.entity.DbVpnServer;
import app.db.entity.DbWebHistory;
import app.db.entity.DefaultFennotorTheme;
import app.db.entity.DownloadRecord;
import app.db.entity.KeywordHistory;
import app.db.entity.LastWalletInfo;
import app.db.entity.MostVisitedWebsite;
import app.db.entity.DordaFenProvider;
import app.db.entity.Progress;
import app.db.entity.UserProfile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Each method here that takes a trailing Continuation and returns Object is a Kotlin suspend
 * function as seen from Java. The return is either the result or COROUTINE_SUSPENDED, in which
 * case the value arrives later through the continuation.
 */
public interface ReadingDao {
    /**
     * LiveData pushes a new list to active observers when it changes, and delivers values on the
     * main thread.
     */
    LiveData<List<UserProfile>> observeShelves();

    Object insertShelves(List<UserProfile> list, Continuation<? super Unit> continuation);

    Object clearShelves(Continuation<? super Unit> continuation);

    Object insertCollections(List<AdBlockerHost> list, Continuation<? super Unit> continuation);

    Object clearCollections(Continuation<? super Unit> continuation);

    Object refreshShelves(Continuation<? super Unit> continuation);

    /**
     * The count arrives boxed as a Long through the continuation, not as a primitive return.
     */
    Object countBooks(Continuation<? super Long> continuation);

    /**
     * The count is an Integer, so it is narrower than the Long from countBooks.
     */
    LiveData<Integer> observeCount();

    /**
     * This method has no Continuation and no LiveData, so it returns its result directly on the
     * calling thread instead of suspending.
     */
    AdBlockerHost findCollection(String bookId);

    Object findProgressById(long bookId, Continuation<? super Progress> continuation);

    Object loadProgressFor(long bookId, Continuation<? super Progress> continuation);

    Object getProgress(long bookId, Continuation<? super Progress> continuation);

    Object getProgressList(Continuation<? super List<Progress>> continuation);
    Object insertHighlights(List<DordaFenProvider> list, Continuation<? super Unit> continuation);

    Object saveProgress(Progress progress, Continuation<? super Unit> continuation);

    Object updateProgress(Progress progress, Continuation<? super Unit> continuation);

    Object deleteProgress(Progress progress, Continuation<? super Unit> continuation);

    Object saveSettings(LastWalletInfo lastWalletInfo, Continuation<? super Unit> continuation);

    Object updateSettings(LastWalletInfo lastWalletInfo, Continuation<? super Unit> continuation);

    Object getSettings(Continuation<? super LastWalletInfo> continuation);

    Object saveSession(DefaultFennotorTheme defaultFennotorTheme, Continuation<? super Unit> continuation);

    Object clearSessions(Continuation<? super Unit> continuation);

    Object getSession(Continuation<? super DefaultFennotorTheme> continuation);

    Object updateProfile(CurrentFennotorTheme currentFennotorTheme, Continuation<? super Unit> continuation);

    Object saveProfile(CurrentFennotorTheme currentFennotorTheme, Continuation<? super Unit> continuation);

    LiveData<CurrentFennotorTheme> observeProfile();

    Object getProfile(Continuation<? super CurrentFennotorTheme> continuation);

    Object replacePosition(DbWebHistory dbWebHistory, Continuation<? super Unit> continuation);

    Object insertStats(DbUserAccount dbUserAccount, Continuation<? super Unit> continuation);

    Object getStats(Continuation<? super DbUserAccount> continuation);

    Object clearTags(Continuation<? super Unit> continuation);

    Object markAllRead(Continuation<? super Unit> continuation);

    Object insertAttachments(List<? extends Attachment> list, Continuation<? super Unit> continuation);

    /**
     * The wildcard element type lets callers read the result as Attachment but blocks adding items
     * to the list.
     */
    Object getAttachmentList(Continuation<? super List<? extends Attachment>> continuation);

    Object getAttachments(String key, Continuation<? super List<? extends Attachment>> continuation);

    Object insertReminders(List<DbVpnServer> list, Continuation<? super Unit> continuation);

    Object getReminders(Continuation<? super List<DbVpnServer>> continuation);

    Object getReminder(int id, Continuation<? super DbVpnServer> continuation);

    Object insertAnnotations(List<MostVisitedWebsite> list, Continuation<? super Unit> continuation);

    Object getHighlights(Continuation<? super List<DordaFenProvider>> continuation);

    LiveData<List<DownloadRecord>> observeTags();

    /**
     * The raw Continuation leaves the result type open, so callers should not assume Unit here.
     */
    Object removeByKey(String key, Continuation continuation);

    Object deleteTag(DownloadRecord downloadRecord, Continuation<? super Unit> continuation);

    Object insertTag(DownloadRecord downloadRecord, Continuation<? super Unit> continuation);

    Object insertBooks(List<Bookmark> list, Continuation<? super Unit> continuation);

    Object getBooks(Continuation<? super List<Bookmark>> continuation);

    LiveData<List<Bookmark>> observeBooks();

    Object insertBook(Bookmark bookmark, Continuation<? super Unit> continuation);

    Object updateBook(Bookmark bookmark, Continuation<? super Unit> continuation);

    Object deleteBook(Bookmark bookmark, Continuation<? super Unit> continuation);

    Object findChapter(String key, Continuation<? super KeywordHistory> continuation);

    Object insertChapter(KeywordHistory keywordHistory, Continuation<? super Unit> continuation);

    Object updateChapter(KeywordHistory keywordHistory, Continuation<? super Unit> continuation);

    /**
     * A single DbWebHistory comes back even though the name speaks of a range of positions.
     */
    Object findPositionsInRange(String key, long start, long end, Continuation<? super DbWebHistory> continuation);

    Object updatePosition(DbWebHistory dbWebHistory, Continuation<? super Unit> continuation);
    Object getProgressRatio(Continuation<? super Double> continuation);

    Object prune(Continuation<? super Unit> continuation);

    Object trimHistory(Continuation<? super Unit> continuation);

    Object vacuum(Continuation<? super Unit> continuation);

    Object rebuildFts(Continuation<? super Unit> continuation);

    Object optimizeIndexes(Continuation<? super Unit> continuation);

    Object checkpoint(Continuation<? super Unit> continuation);
}
