package com.fennotor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;

import com.fennotor.R;
import com.fennotor.ui.startup.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher: the splash runs the start-up configuration and hands over to the tabs screen,
 * which opens the last tab in the browser; the toolbar is the action bar, and up and back
 * navigate.
 */
@RunWith(RobolectricTestRunner.class)
public class FennotorHomeActivityTest {

    @Test
    public void firstStartShowsTheTutorialAndLeavesTheSplashForTheBrowser() {
        FennotorHomeActivity activity = AppStart.INSTANCE.toBrowser();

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
}
