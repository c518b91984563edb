package app.syrador

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.response.FmWelvirelUserDeleteAccountResponse

/**
 * State of the free-money screens (also named OccFreeMoneyViewModel): the result of deleting the
 * rewards account, null while none has answered.
 */
open class SyraDorViewState : ViewModel() {
    val state = MutableLiveData<FmWelvirelUserDeleteAccountResponse?>()
}

typealias OccFreeMoneyViewModel = SyraDorViewState
