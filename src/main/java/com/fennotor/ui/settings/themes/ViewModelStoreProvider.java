/*
 * Returns, on each call, the ViewModelStore of the back stack entry in the given lazy, so view
 * models created through it live as long as that navigation entry, not the fragment.
 */
package com.fennotor.ui.settings.themes;

import androidx.navigation.NavBackStackEntry;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy $backStackEntry$delegate;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$backStackEntry$delegate = lazy;
    }

    @Override // functions.Function0
    public final Object invoke() {
        return ((NavBackStackEntry) this.$backStackEntry$delegate.getValue()).getViewModelStore();
    }
}
