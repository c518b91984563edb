/*
 * When invoked, returns the back-stack entry of the home navigation graph for the given fragment;
 * wrapping it in a Lazy delays that lookup until the scoped view model is first needed.
 */
package com.fennotor.ui.settings.connectwallet;

import androidx.fragment.app.Fragment;

import com.fennotor.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.navigation.fragment.NavHostFragment;

public final class NavControllerSupplier extends Lambda implements Function0 {

    public final Fragment $this_navGraphViewModels$inlined;

    public NavControllerSupplier(Fragment fragment) {
        super(0);
        this.$this_navGraphViewModels$inlined = fragment;
    }

    @Override
    public final Object invoke() {
        return NavHostFragment.findNavController(this.$this_navGraphViewModels$inlined).getBackStackEntry(R.id.homenavigation);
    }
}
