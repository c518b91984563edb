/*
 * Shows a dialog that the user cannot dismiss, holding a single update button whose clicks go to
 * ActionClickListener with code 13. The other callbacks only log lifecycle events to Analytics,
 * and the binding is released whenever the view is destroyed.
 */
package com.fennotor.ui.startup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.listeners.ActionClickListener;
import base.BaseDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import com.fennotor.R;

import app.databinding.UpdateButtonBindingBase;

import java.util.LinkedHashMap;

import analytics.Analytics;

public final class ForceUpdateDialogFragment extends BaseDialogFragment {
    public static final int ZERO_DEFAULT;
    public UpdateButtonBindingBase binding;
    public LinkedHashMap findViewCache;

    static {
        ZERO_DEFAULT = 0;
    }

    public ForceUpdateDialogFragment() {
        super();
        this.findViewCache = new LinkedHashMap<>();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Analytics.getInstance().log("ForceUpdateDialogFragment - onCreate");
        // Inflated against the container but not attached; the root is returned for the dialog to
        // attach.
        this.binding = UpdateButtonBindingBase.inflate(layoutInflater, viewGroup, false);
        // With cancelable false, back presses and outside taps do not dismiss the dialog, so the
        // button is the only way onward.
        setCancelable(false);
        UpdateButtonBindingBase updateButtonBindingBase = this.binding;
        Intrinsics.checkNotNull(updateButtonBindingBase);
        updateButtonBindingBase.updateButton.setOnClickListener(new ActionClickListener(this, 13));
        UpdateButtonBindingBase updateButtonBindingBase2 = this.binding;
        Intrinsics.checkNotNull(updateButtonBindingBase2);
        View view = updateButtonBindingBase2.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public final void _$_clearFindViewByIdCache() {
        this.findViewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment holding views after they are destroyed;
        // onCreateView inflates a fresh one.
        this.binding = null;
        this.findViewCache.clear();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Analytics.getInstance().log("Force Update Resume");
    }

    @Override
    public final void onStop() {
        super.onStop();
        Analytics.getInstance().log("Force Update onStop");
    }
}
