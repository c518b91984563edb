/*
 * After every layout change of the view it is attached to, sets statusText to either a one-line or
 * a two-line wording of the register prompt. The choice depends on how many lines statusText
 * currently wraps to.
 */
package app.browser.menu;

import android.view.View;

import app.databinding.MainBinding;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.R;
import com.fennotor.ui.browser.FennotorFragment;

public final class RegisterTextLayoutListener implements View.OnLayoutChangeListener {
    public final FennotorFragment fragment;

    public RegisterTextLayoutListener(FennotorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        FennotorFragment this$0 = this.fragment;
        int DEFAULT_POSITION = FennotorFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MainBinding mainBinding = this$0.binding;
        Intrinsics.checkNotNull(mainBinding);
        // Any line count other than 1, including 0 before the text has been laid out, selects the
        // two-line string.
        if (mainBinding.statusText.getLineCount() == 1) {
            MainBinding mainBinding2 = this$0.binding;
            Intrinsics.checkNotNull(mainBinding2);
            mainBinding2.statusText.setText(this$0.getString(R.string.occ_register_to_win));
            return;
        }
        MainBinding mainBinding3 = this$0.binding;
        Intrinsics.checkNotNull(mainBinding3);
        mainBinding3.statusText.setText(this$0.getString(R.string.occ_register_to_win_2_lines));
    }
}
