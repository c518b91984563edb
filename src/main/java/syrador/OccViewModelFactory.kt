package syrador

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.syrador.ListModel

/**
 * One factory instance builds exactly one class, chosen by index: 0 the claim form's state, 1 the
 * owl winners board's list state (also named OccClaimFormViewModelFactory).
 */
class OccViewModelFactory(private val index: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        index == 0 && modelClass.isAssignableFrom(OccClaimFormViewModel::class.java) -> OccClaimFormViewModel() as T
        index == 1 && modelClass.isAssignableFrom(ListModel::class.java) -> ListModel() as T
        else -> throw IllegalArgumentException("Unknown ViewModel class")
    }
}
