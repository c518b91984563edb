/*
 * A zero-argument function that returns the ViewModelStore of the lazily resolved back stack
 * entry, so ViewModels stored there outlive the calling fragment.
 */
package com.fennotor.ui.browser.telsafen;

import androidx.navigation.NavBackStackEntry;
import kotlin.Lazy;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TelsaFenViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public TelsaFenViewModelStoreProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ((NavBackStackEntry) this.owner.getValue()).getViewModelStore();
    }
}
