/*
 * Replaces stored winner rows with the items from an FmOwlWinnersResponse. clearTags runs first,
 * then each item becomes a UserProfile with a null first argument and its username, timestamp,
 * amount, country code and multiplier. All of these are passed to a single insertShelves call.
 */
package app.pridenex

import app.db.entity.UserProfile
import com.fennotor.repository.db.FennotorDatabase
import com.fennotor.repository.firebasefunctions.response.FmOwlWinnersResponse

// Clears the stored winners and saves the ones from the response
suspend fun OwlWinnersSaveCoroutine(context: FmOwlWinnersResponse) {
    // Because the clear runs before the insert, an empty items list leaves no rows behind.
    FennotorDatabase.provider.getDatabase().getDao().clearTags()
    val instance = FennotorDatabase.provider.getDatabase()
    val items = context.items
    val arrayList = items.map { g ->
        UserProfile(
            null,
            g.getUsername(),
            g.getTimestamp(),
            g.getWelvirelAmount(),
            g.getUserCountryCode(),
            g.getUserMultiplier()
        )
    }
    instance.getDao().insertShelves(arrayList)
}
