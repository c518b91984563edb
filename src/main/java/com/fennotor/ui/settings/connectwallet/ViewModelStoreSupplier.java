/*
 * When invoked, returns the view model store of the lazily resolved back-stack entry; fragments
 * that resolve the same entry get the same view model instance from it.
 */
package com.fennotor.ui.settings.connectwallet;

import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;


public final class ViewModelStoreSupplier extends Lambda implements Function0 {

    public final Lazy $this_navGraphViewModels$inlined;

    public ViewModelStoreSupplier(Lazy navEntry) {
        super(0);
        this.$this_navGraphViewModels$inlined = navEntry;
    }

    @Override
    public final Object invoke() {
        return ((NavBackStackEntry) this.$this_navGraphViewModels$inlined.getValue()).getViewModelStore();
    }
}
