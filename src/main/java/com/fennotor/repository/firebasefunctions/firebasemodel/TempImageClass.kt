/*
 * Wraps an image object so JSON shaped as {image: {url}} can be parsed.
 */
package com.fennotor.repository.firebasefunctions.firebasemodel

import androidx.annotation.Keep

@Keep
data class TempImageClass(val image: TempImageClassInner)
