/*
 * Links a list dialog to a ContextMenuGroups.ItemSelectedListener. The index of the tapped row
 * picks an entry from the same action list the dialog was built from, and the listener receives
 * that entry together with the long-pressed target.
 */
package app.browser.menu;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.model.LongPressTarget;

public final class ContactActionClickListener implements DialogInterface.OnClickListener {

    public final ContextMenuGroups.ItemSelectedListener listener;
    public final LongPressTarget target;
    public final List actions;

    public ContactActionClickListener(ContextMenuGroups.ItemSelectedListener listener, LongPressTarget target, List actions) {
        this.listener = listener;
        this.target = target;
        this.actions = actions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ContextMenuGroups.ItemSelectedListener listener = this.listener;
        LongPressTarget target = this.target;
        List actions = this.actions;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(target, "$target");
        Intrinsics.checkNotNullParameter(actions, "$actions");
        // which is used directly as a list index, so the list must be in the same order as the
        // dialog rows; an index outside the list throws.
        listener.onMenuItemSelected(target, ((ContextMenuItem)actions.get(which)));
    }
}
