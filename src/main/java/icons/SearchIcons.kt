package icons

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.fennotor.R
import com.fennotor.core.FennotorApp

/** The address bar's search icon while the field has the focus. */
object SearchIcons {
    fun focusedIcon(): Drawable? = ContextCompat.getDrawable(FennotorApp.appContext!!, R.drawable.ic_magnifying_glass)?.mutate()?.apply {
        setTint(ContextCompat.getColor(FennotorApp.appContext!!, R.color.br_2))
    }
}
