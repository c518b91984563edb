/*
 * Inner image object; Gson fills url from the JSON url key.
 */
package com.fennotor.repository.firebasefunctions.firebasemodel

import androidx.annotation.Keep

@Keep
data class TempImageClassInner(val url: String)
