package appdata

import app.settings.AppSettings
import com.fennotor.repository.db.FennotorDatabase

/** The app data the browser screen reads, kept in AppSettings and the database. */
object KDAppData {
    /** The signed-in wallet account, whose referral code a shared page carries. */
    val userAccount get() = AppSettings.accountInfo
    /** The current theme. */
    val current get() = FennotorDatabase.provider.getDatabase().dao.observeProfile()
}
