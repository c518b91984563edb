package app.util

import kotlin.math.roundToInt

/** Popup sizes: a width worked out in pixels, rounded to whole pixels. */
object DimensionUtils {
    @JvmStatic
    fun scaleWidth(pixels: Double): Int = pixels.roundToInt()
}
