/*
 * A FloatingActionButton callback that, when a() is called, moves the button horizontally to the
 * value the bar's F gives for the stored position. It then calls the button's o with a callback
 * that does nothing and true.
 */
package bottomappbar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarFabTranslationListener extends FloatingActionButton.a_2 {
    public final BottomAppBar bar;
    public final int position;

    public BottomAppBarFabTranslationListener(BottomAppBar bottomAppBar, int i) {
        this.bar = bottomAppBar;
        this.position = i;
    }

    @Override
    public final void a(FloatingActionButton floatingActionButton) {
        floatingActionButton.setTranslationX(this.bar.F(this.position));
        floatingActionButton.o(new FloatingActionButton.a_2() {
            @Override
            public final void b() {
            }
        }, true);
    }
}
