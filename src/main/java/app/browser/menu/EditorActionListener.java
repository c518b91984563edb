/*
 * Reacts to any editor action on the text field it is set on by calling y_2.f with the fragment,
 * whatever the action id or key event.
 */
package app.browser.menu;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.ui.browser.FennotorFragment;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final FennotorFragment fragment;

    public EditorActionListener(FennotorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        FennotorFragment this$0 = this.fragment;
        int DEFAULT_POSITION = FennotorFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        com.google.gson.internal.y_2.f(this$0);
        // Returning true consumes the action, so the default handling of the editor action does
        // not run.
        return true;
    }
}
