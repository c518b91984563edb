package viewmodel

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData whose setter the screens' code also calls by its shrunk name l(): set at once
 * on the main thread, posted to it from any other.
 */
open class LiveValue<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun l(newValue: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) value = newValue else postValue(newValue)
    }
}
