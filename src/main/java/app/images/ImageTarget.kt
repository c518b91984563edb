package app.images

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/** A Picasso target told of the loaded bitmap, the error drawable, or the start of a load (clear). */
interface ImageTarget : Target {
    fun applyBitmap(bitmap: Bitmap?)
    fun applyDrawable(drawable: Drawable?)
    fun clear()

    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) = applyBitmap(bitmap)
    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) = applyDrawable(errorDrawable)
    override fun onPrepareLoad(placeHolderDrawable: Drawable?) = clear()
}
