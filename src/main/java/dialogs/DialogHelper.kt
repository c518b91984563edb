package dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.fennotor.R

/**
 * Shows an alert dialog: a title (none when null), a message, a positive button (OK when its text
 * is null) and a negative button when it has a text.
 */
object DialogHelper {
    @JvmStatic
    @JvmOverloads
    fun showDialog(
        context: Context,
        title: String?,
        message: String?,
        positiveText: String? = null,
        positiveListener: DialogInterface.OnClickListener? = null,
        negativeText: String? = null,
        negativeListener: DialogInterface.OnClickListener? = null
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(positiveText ?: context.getString(R.string.ok), positiveListener)
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener)
        }
        builder.create().show()
    }

    /** The Java callers' form: mask marks the parameters left at their defaults (passed as null). */
    @JvmStatic
    fun showDialog(
        context: Context,
        title: String?,
        message: String?,
        positiveText: String?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeText: String?,
        mask: Int
    ) = showDialog(context, title, message, positiveText, positiveListener, negativeText, null)
}
