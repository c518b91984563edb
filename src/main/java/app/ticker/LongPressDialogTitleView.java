/*
 * LinearLayout whose content is inflated from IconTextBinding and bound to the LongPressTarget
 * passed in, for use as a dialog title.
 */
package app.ticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.databinding.IconTextBinding;

import com.fennotor.R;

import app.model.LongPressTarget;

import kotlin.jvm.internal.Intrinsics;

public final class LongPressDialogTitleView extends LinearLayout {

    public final IconTextBinding binding;

    public LongPressDialogTitleView(Context context, LongPressTarget target) {
        super(context);
        // With attachToRoot true, the inflated layout becomes a child of this view; the binding is
        // kept so callers can reach it through getBinding.
        binding = IconTextBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), this, true)");
        binding.setModel(target);
    }

    public final IconTextBinding getBinding() {
        return binding;
    }
}
