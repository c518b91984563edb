package com.fennotor.ui.settings.themes

import androidx.appcompat.app.ActionBar
import androidx.lifecycle.MutableLiveData

// LiveData and action bar calls under the names the themes screen's code uses.

fun <T> MutableLiveData<T>.l(value: T) = postValue(value)

fun ActionBar.t() = show()
