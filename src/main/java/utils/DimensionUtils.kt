package utils

/** The downloads popup's name for app.util.DimensionUtils.scaleWidth. */
object DimensionUtils {
    @JvmStatic
    fun toPixels(pixels: Double): Int = app.util.DimensionUtils.scaleWidth(pixels)
}
