/*
 * When invoked, returns the default view model factory of the lazily resolved back-stack entry, so
 * view models in that entry's store are built the way the entry itself would build them.
 */
package com.fennotor.ui.settings.connectwallet;

import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;


public final class ViewModelFactorySupplier extends Lambda implements Function0 {

    public final Lazy $this_navGraphViewModels$inlined;

    public ViewModelFactorySupplier(Lazy navEntry) {
        super(0);
        this.$this_navGraphViewModels$inlined = navEntry;
    }

    @Override
    public final Object invoke() {
        return ((NavBackStackEntry) this.$this_navGraphViewModels$inlined.getValue()).getDefaultViewModelProviderFactory();
    }
}
