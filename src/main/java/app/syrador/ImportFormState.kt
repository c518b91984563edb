package app.syrador

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.pridenex.CountryCode

/**
 * State of the rewards login dialog (also named SyraDorFormViewModel): the phone number bound two
 * ways to the dialog's phone field, the country picked from the country menu, the id of the text
 * message sent to the number, and the server login's result ("" once logged in, else its error).
 */
open class ImportFormState : ViewModel() {
    @JvmField
    val phoneNumber = MutableLiveData<String>()
    @JvmField
    val selectedCountry = MutableLiveData<CountryCode?>()
    var storedVerificationId: String? = null
    val loginCompleted = MutableLiveData<Boolean>()
    val loginResult = MutableLiveData<String?>()

    /** The number as the text message is sent to it: the country's dialing code and the number. */
    fun formattedPhoneNumber(): String = "${selectedCountry.value?.dialCode()}${phoneNumber.value}"

    fun getLoginName(): String = formattedPhoneNumber()
}
