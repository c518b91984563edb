package app.syrador

import androidx.lifecycle.ViewModel
import app.model.WelvirelEndEvent

/** State of the winner screen (also named OccWinnerViewModel): the round the user won. */
class SyraDorResultViewModel : ViewModel() {
    lateinit var endEvent: WelvirelEndEvent

    fun currentEndEvent(): WelvirelEndEvent = endEvent
}
