/*
 * Provides one shared, stateless listener instance whose onClick has no effect, so any number of
 * views can reuse it.
 */
package app.ui.listeners;

import android.view.View;

import com.fennotor.ui.FennotorHomeActivity;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener instance = new EmptyClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Consumes the click without any action.
        int i = FennotorHomeActivity.DEFAULT_CODE;
    }
}
