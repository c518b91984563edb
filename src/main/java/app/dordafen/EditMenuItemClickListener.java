/*
 * Handles a tap in a redirection row's popup menu. The tapped position picks an ActionOption from
 * items, and its action code chooses between navigating to the editor and removing the row. The
 * popup is dismissed afterwards in either case.
 */
package app.dordafen;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.navigation.fragment.NavHostFragment;

import com.fennotor.ui.settings.nftdomaincontrol.NDCRedirectionsFragment;
import com.fennotor.ui.settings.nftdomaincontrol.model.RedirectionListItem;

import java.util.List;

import app.bookmarks.ActionOption;

/**
 * A redirection row's options menu: Edit (2) opens the editor, Remove (1) removes the redirection
 * and loads the list again.
 */
public final class EditMenuItemClickListener implements AdapterView.OnItemClickListener {
    public final ListPopupWindow popup;
    public final List<Object> items;
    public final NDCRedirectionsFragment fragment;
    public final RedirectionListItem item;
    public final View anchor;

    public EditMenuItemClickListener(ListPopupWindow popup, List<Object> items, NDCRedirectionsFragment fragment, RedirectionListItem item, View anchor) {
        this.popup = popup;
        this.items = items;
        this.fragment = fragment;
        this.item = item;
        this.anchor = anchor;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // items must line up with the popup's adapter positions. An entry that is not an
        // ActionOption throws ClassCastException here.
        ActionOption option = (ActionOption) items.get(position);
        if (option.action == 2) {
            NavHostFragment.findNavController(fragment).navigate(NDCRedirectionsFragmentDirections.actionEditRedirection(item));
        } else if (option.action == 1) {
            // The list is reloaded only after the removal task succeeds. On failure no reload
            // runs.
            fragment.getViewModel().removeRedirection(item).addOnSuccessListener(result -> fragment.reload());
        }
        // Runs for every action code, including codes matching neither branch, so any tap closes
        // the menu.
        popup.dismiss();
    }
}
