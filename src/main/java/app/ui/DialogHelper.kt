package app.ui

import android.content.Context
import android.content.DialogInterface

/** The bookmark screen's name for dialogs.DialogHelper (its Java form, mask marking the defaults). */
object DialogHelper {
    @JvmStatic
    fun showDialog(
        context: Context,
        title: String?,
        message: String?,
        positiveText: String?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeText: String?,
        mask: Int
    ) = dialogs.DialogHelper.showDialog(context, title, message, positiveText, positiveListener, negativeText, mask)
}
