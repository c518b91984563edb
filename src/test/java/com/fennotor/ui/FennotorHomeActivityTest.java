package com.fennotor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.fennotor.R;
import com.fennotor.ui.browser.FennotorFragment;
import com.fennotor.ui.startup.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher: the splash runs the start-up configuration and hands over to the tabs screen,
 * which opens the last tab in the browser; the toolbar is the action bar, and up and back
 * navigate. A link from another app opens in a new tab, on a first start and while running.
 */
@RunWith(RobolectricTestRunner.class)
public class FennotorHomeActivityTest {

    @Test
    public void firstStartShowsTheTutorialAndLeavesTheSplashForTheBrowser() {
        FennotorHomeActivity activity = AppStart.INSTANCE.toBrowser();
        // The first tab is the home page of the default theme (the stand-in's remote config).
        assertEquals("https://app.example/launch?owly=owl-classic", AppStart.INSTANCE.pageUrl(activity));

        Intent tutorial = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), tutorial.getComponent().getClassName());

        NavController navigation = activity.navController;
        navigation.navigate(R.id.action_fennotorFragment_to_tabsFragment);
        AppStart.INSTANCE.waitFor(() -> navigation.getCurrentDestination().getId() == R.id.tabsFragment);
        // The toolbar is the action bar, which shows Up for the shown destination.
        Toolbar toolbar = activity.findViewById(R.id.tbMainToolbar);
        assertNotNull(toolbar.getNavigationIcon());
        activity.onSupportNavigateUp();
        assertEquals(R.id.fennotorFragment, navigation.getCurrentDestination().getId());

        navigation.navigate(R.id.action_fennotorFragment_to_tabsFragment);
        AppStart.INSTANCE.waitFor(() -> navigation.getCurrentDestination().getId() == R.id.tabsFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(R.id.fennotorFragment, navigation.getCurrentDestination().getId());
    }

    @Test
    public void aLinkOnAFirstStartIsTheTabTheBrowserOpens() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/shared"))
                .setClass(RuntimeEnvironment.getApplication(), FennotorHomeActivity.class);
        FennotorHomeActivity activity = AppStart.INSTANCE.toBrowser(link);

        assertTrue(AppStart.INSTANCE.waitFor(() -> Integer.valueOf(1).equals(browserTabs(activity))));
        assertEquals("https://example.org/shared", AppStart.INSTANCE.pageUrl(activity));
        assertNull(activity.getIntent().getData());
    }

    @Test
    public void aLinkWhileRunningOpensInANewTabInTheBrowser() {
        FennotorHomeActivity activity = AppStart.INSTANCE.toBrowser();
        AppStart.INSTANCE.waitFor(() -> Integer.valueOf(1).equals(browserTabs(activity)));

        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/shared")));

        assertTrue(AppStart.INSTANCE.waitFor(() -> "https://example.org/shared".equals(AppStart.INSTANCE.pageUrl(activity))));
        assertTrue(AppStart.INSTANCE.waitFor(() -> Integer.valueOf(2).equals(browserTabs(activity))));
        assertNull(activity.getIntent().getData());
    }

    /** The browser's tab count, once the browser shows. */
    private static Integer browserTabs(FennotorHomeActivity activity) {
        Fragment shown = AppStart.INSTANCE.shown(activity);
        return shown instanceof FennotorFragment ? ((FennotorFragment) shown).getViewModel().tabCount.getValue() : null;
    }
}
