/*
 * Gives the view-model provider an NftRewardsViewModel bound to the database passed in. A
 * requested class it cannot be assigned to throws.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fennotor.repository.db.FennotorDatabase

/** Builds NftRewardsViewModel with the given database. */
class NftRewardsViewModelFactory(private val db: FennotorDatabase) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NftRewardsViewModel::class.java)) return NftRewardsViewModel(db) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
