/*
 * A zero-argument function that finds the fragment's NavController and returns the back stack
 * entry of the homenavigation destination; the warning fragment wraps it in a Lazy, so the lookup
 * waits until first use.
 */
package com.fennotor.ui.browser.telsafen;

import androidx.fragment.app.Fragment;

import com.fennotor.R;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TelsaFenNavEntryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public TelsaFenNavEntryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return NavHostFragment.findNavController(this.fragment).getBackStackEntry(R.id.homenavigation);
    }
}
