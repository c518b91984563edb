/*
 * A zero-argument function that resolves the lazily held NavBackStackEntry and returns that
 * entry's default ViewModel creation extras rather than the calling fragment's.
 */
package com.fennotor.ui.browser.reviews;

import androidx.navigation.NavBackStackEntry;
import kotlin.Lazy;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WeltenexCreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public WeltenexCreationExtrasProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ((NavBackStackEntry) this.owner.getValue()).getDefaultViewModelCreationExtras();
    }
}
