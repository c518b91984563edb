package dimension

import kotlin.math.roundToInt

/** Pixel sizes worked out as doubles, rounded half up to whole pixels. */
object DimensionUtils {
    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()
}
