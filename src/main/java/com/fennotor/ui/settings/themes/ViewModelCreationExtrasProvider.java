/*
 * Returns, on each call, the default CreationExtras of the back stack entry held by the given
 * lazy. That lazy resolves on the first call, so the entry is looked up only when needed.
 */
package com.fennotor.ui.settings.themes;

import androidx.navigation.NavBackStackEntry;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelCreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy $backStackEntry$delegate;

    public ViewModelCreationExtrasProvider(Lazy lazy) {
        super(0);
        this.$backStackEntry$delegate = lazy;
    }

    @Override // functions.Function0
    public final Object invoke() {
        return ((NavBackStackEntry) this.$backStackEntry$delegate.getValue()).getDefaultViewModelCreationExtras();
    }
}
