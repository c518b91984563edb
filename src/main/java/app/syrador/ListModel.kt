package app.syrador

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.OwlWinnersItem

/**
 * State of the owl winners board: the winners list that the board's binding hands to its adapter.
 */
class ListModel : ViewModel() {
    var owlWinners: MutableLiveData<List<OwlWinnersItem>> = MutableLiveData()
}
