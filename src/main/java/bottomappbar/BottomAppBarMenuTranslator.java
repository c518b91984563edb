/*
 * A Runnable that sets the menu view's horizontal translation to what the bar's E gives for that
 * view, the stored offset and the attached flag.
 */
package bottomappbar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarMenuTranslator implements Runnable {
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int offset;
    public final boolean attached;

    public BottomAppBarMenuTranslator(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int i, boolean z) {
        this.bar = bottomAppBar;
        this.menuView = actionMenuView;
        this.offset = i;
        this.attached = z;
    }

    /**
     * E is evaluated when run executes, so a posted instance uses the bar's state at that later
     * time.
     */
    @Override
    public final void run() {
        ActionMenuView actionMenuView = this.menuView;
        actionMenuView.setTranslationX(this.bar.E(actionMenuView, this.offset, this.attached));
    }
}
