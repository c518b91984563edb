package base;

import androidx.fragment.app.DialogFragment;

/** Base of the app's dialogs. */
public abstract class BaseDialogFragment extends DialogFragment {

    public void _$_clearFindViewByIdCache() {
    }

    /** Whether a back press or an outside tap closes the dialog. */
    public void setDismissible(boolean dismissible) {
        setCancelable(dismissible);
    }
}
