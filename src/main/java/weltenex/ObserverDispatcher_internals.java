/*
 * Links a TabLayout to a ViewPager2 through the mediator's fields. After two state checks it marks
 * the mediator attached. It then wires page scrolling to the tab strip, tab taps to page changes,
 * and adapter changes to a rebuild of the tabs. Finally it fills the tabs and scrolls to the
 * pager's current page.
 */
package weltenex;

// Library-internal lines moved out of ObserverDispatcher (case 0): the inlined body of Material's
// TabLayoutMediator.attach(), which reads its private members. ObserverDispatcher calls attach()
// in their place. Kept out of the build (build-excludes.txt).

import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

final class ObserverDispatcher_internals {
    static void attach(TabLayoutMediator mediator, TabLayout tabLayout, ViewPager2 tabPager) {
                    // A second attach on the same mediator throws here, before any callback could
                    // be registered twice.
                    if (mediator.attached) {
                        throw new IllegalStateException("TabLayoutMediator is already attached");
                    }
                    // The pager's adapter is stored on the mediator here, so the observer
                    // registered below watches that same adapter; a pager without one throws
                    // before any state changes.
                    if ((mediator.adapter = tabPager.getAdapter()) == null) {
                        throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
                    }
                    mediator.attached = true;
                    TabLayoutMediator.TabLayoutOnPageChangeCallback pageChangeCallback =
                            new TabLayoutMediator.TabLayoutOnPageChangeCallback(tabLayout);
                    mediator.onPageChangeCallback = pageChangeCallback;
                    tabPager.mExternalPageChangeCallbacks.addOnPageChangeCallback(pageChangeCallback);
                    tabLayout.addOnTabSelectedListener(
                            mediator.onTabSelectedListener = new TabLayoutMediator.ViewPagerOnTabSelectedListener(tabPager, true));
                    TabLayoutMediator.PagerAdapterObserver adapterObserver = mediator.new PagerAdapterObserver();
                    mediator.pagerAdapterObserver = adapterObserver;
                    mediator.adapter.registerAdapterDataObserver(adapterObserver);
                    mediator.populateTabsFromPagerAdapter();
                    // The scroll runs last, once the tabs exist, so the tab for the pager's
                    // current page can be selected.
                    tabLayout.setScrollPosition(tabPager.getCurrentItem(), 0.0F, true, true);
    }
}
