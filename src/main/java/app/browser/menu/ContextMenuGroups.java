/*
 * Holds fixed, ordered lists of long-press menu entries for each kind of target: phone number,
 * mail address, image, link, and a link that is also an image. List order is the order in which
 * entries are looked up by row index, and the listener interface receives the chosen entry with
 * its target.
 */
package app.browser.menu;



import java.util.ArrayList;
import java.util.List;

import app.model.LongPressTarget;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ContextMenuGroups {

    public static final ContextMenuGroups instance = new ContextMenuGroups();
    public static final List<ContextMenuItem> phoneActions = ArraysKt.asList(new ContextMenuItem[]{ContextMenuItem.CALL_NUMBER, ContextMenuItem.SEND_MESSAGE, ContextMenuItem.ADD_TO_CONTACTS_PHONE, ContextMenuItem.COPY_NUMBER});
    public static final List<ContextMenuItem> mailActions = ArraysKt.asList(new ContextMenuItem[]{ContextMenuItem.SEND_MAIL, ContextMenuItem.ADD_TO_CONTACTS_MAIL, ContextMenuItem.COPY_MAIL_ADDRESS});
    public static final List<ContextMenuItem> imageActions = ArraysKt.asList(new ContextMenuItem[]{ContextMenuItem.OPEN_IMAGE_IN_NEW_TAB, ContextMenuItem.COPY_IMAGE_ADDRESS, ContextMenuItem.DOWNLOAD_IMAGE, ContextMenuItem.SHARE_IMAGE_ADDRESS});
    public static final List<ContextMenuItem> linkActions = ArraysKt.asList(new ContextMenuItem[]{ContextMenuItem.OPEN_IN_NEW_TAB, ContextMenuItem.COPY_LINK_ADDRESS, ContextMenuItem.COPY_LINK_TEXT, ContextMenuItem.DOWNLOAD_LINK, ContextMenuItem.SHARE_LINK});
    /**
     * Link entries come first, then image entries, nine in all: index 0 is OPEN_IN_NEW_TAB and
     * index 5 is OPEN_IMAGE_IN_NEW_TAB.
     */
    public static final List<ContextMenuItem> linkAndImageActions = CollectionsKt.plus(ContextMenuGroups.linkActions, ContextMenuGroups.imageActions);

    public interface ItemSelectedListener {
        void onMenuItemSelected(LongPressTarget target, ContextMenuItem item);
    }
}
