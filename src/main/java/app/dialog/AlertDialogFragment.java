/*
 * DialogFragment that shows a dialog supplied through public fields rather than building its own
 * content. Callers set dialog or alertDialog, and optionally cancelListener, before show.
 * onCreateDialog returns the first of those that is set, and onCancel forwards cancellation to the
 * listener.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.Objects;

public final class AlertDialogFragment extends DialogFragment {

    public Dialog dialog;
    public AlertDialog alertDialog;
    public DialogInterface.OnCancelListener cancelListener;

    @Override
    public final void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = this.dialog;
        // With no preset dialog, dialog showing is turned off and alertDialog is used instead; an
        // empty AlertDialog is built from the activity if none was set, and requireNonNull throws
        // when no activity is attached.
        if (dialog == null) {
            setShowsDialog(false);
            if (alertDialog == null) {
                Activity activity = getActivity();
                Objects.requireNonNull(activity, "null reference");
                alertDialog = new AlertDialog.Builder(activity).create();
            }
            dialog = alertDialog;
        }
        return dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

}
