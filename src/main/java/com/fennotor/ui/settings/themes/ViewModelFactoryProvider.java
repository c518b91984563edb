/*
 * Returns, on each call, the default ViewModelProvider.Factory of the back stack entry in the
 * given lazy, so view models for that entry are built by that entry's own factory.
 */
package com.fennotor.ui.settings.themes;

import androidx.navigation.NavBackStackEntry;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Lazy $backStackEntry$delegate;

    public ViewModelFactoryProvider(Lazy lazy) {
        super(0);
        this.$backStackEntry$delegate = lazy;
    }

    @Override // functions.Function0
    public final Object invoke() {
        return ((NavBackStackEntry) this.$backStackEntry$delegate.getValue()).getDefaultViewModelProviderFactory();
    }
}
