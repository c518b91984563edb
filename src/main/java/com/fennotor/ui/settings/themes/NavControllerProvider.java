/*
 * Supplies, on each call, the home graph's back stack entry from the given fragment's
 * NavController, as a zero-argument function that a Kotlin lazy can wrap.
 */
package com.fennotor.ui.settings.themes;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.fragment.NavHostFragment;

import com.fennotor.R;

public final class NavControllerProvider extends Lambda implements Function0 {
    public final Fragment $this_navGraphViewModelAssured;

    public NavControllerProvider(Fragment fragment) {
        super(0);
        this.$this_navGraphViewModelAssured = fragment;
    }

    // Back stack entry of the home navigation graph
    @Override // functions.Function0
    public final Object invoke() {
        // Both lookups throw when the fragment has no NavController or the home graph is not on
        // the back stack, so this must run while the fragment is attached.
        return NavHostFragment.findNavController(this.$this_navGraphViewModelAssured).getBackStackEntry(R.id.homenavigation);
    }
}
