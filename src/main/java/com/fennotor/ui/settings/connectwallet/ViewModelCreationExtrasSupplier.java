/*
 * When invoked, returns the default creation extras of the back-stack entry held by the shared
 * Lazy, resolving that entry on first use; it reads the same entry as the store and factory
 * suppliers.
 */
package com.fennotor.ui.settings.connectwallet;

import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;


public final class ViewModelCreationExtrasSupplier extends Lambda implements Function0 {

    public final Lazy $this_navGraphViewModels$inlined;

    public ViewModelCreationExtrasSupplier(Lazy navEntry) {
        super(0);
        this.$this_navGraphViewModels$inlined = navEntry;
    }

    @Override
    public final Object invoke() {
        return ((NavBackStackEntry) this.$this_navGraphViewModels$inlined.getValue()).getDefaultViewModelCreationExtras();
    }

}
