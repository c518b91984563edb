/*
 * LinearLayout that inflates the view_ndc_provider_button layout through data binding and binds
 * the given DordaFenProvider as its summary model.
 */
package app.ticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.SummaryBinding;

import com.fennotor.R;

import app.model.DordaFenProvider;

import kotlin.jvm.internal.Intrinsics;

public final class NdcProviderButtonView extends LinearLayout {

    public final SummaryBinding binding;

    public NdcProviderButtonView(Context context, DordaFenProvider provider) {
        super(context);
        Intrinsics.checkNotNullParameter(provider, "provider");
        // The cast requires the layout's generated binding to be a SummaryBinding; a layout with a
        // different binding class throws ClassCastException here.
        binding = (SummaryBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_ndc_provider_button, this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), this, true)");
        binding.setSummary(provider);
    }

    public final SummaryBinding getBinding() {
        return binding;
    }
}
