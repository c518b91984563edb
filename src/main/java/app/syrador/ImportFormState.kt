package app.syrador

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the rewards login dialog (also named SyraDorFormViewModel): the phone number bound two
 * ways to the dialog's phone field.
 */
class ImportFormState : ViewModel() {
    @JvmField
    val phoneNumber = MutableLiveData<String>()
}
