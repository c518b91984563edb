package browser.viewmodel

import androidx.lifecycle.MutableLiveData

// LiveData's getValue and setValue under the short names the view model's job files call.
fun <T> MutableLiveData<T>.d(): T? = value
fun <T> MutableLiveData<T>.l(newValue: T) { value = newValue }
