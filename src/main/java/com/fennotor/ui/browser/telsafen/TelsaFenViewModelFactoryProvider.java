/*
 * A zero-argument function that resolves the lazily held NavBackStackEntry and returns its default
 * ViewModelProvider factory, so the shared ViewModel is built by that entry's factory.
 */
package com.fennotor.ui.browser.telsafen;

import androidx.navigation.NavBackStackEntry;
import kotlin.Lazy;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TelsaFenViewModelFactoryProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public TelsaFenViewModelFactoryProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ((NavBackStackEntry) this.owner.getValue()).getDefaultViewModelProviderFactory();
    }
}
