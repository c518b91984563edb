package base;

import androidx.fragment.app.DialogFragment;

/** Base of the app's dialogs. */
public abstract class BaseDialogFragment extends DialogFragment {

    public void _$_clearFindViewByIdCache() {
    }
}
