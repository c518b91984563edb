package com.fennotor.ui.reviews

import android.widget.TextView
import com.fennotor.R
import com.fennotor.ui.AppStart
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The browser's owl menu opens the reviews of the page's site. */
@RunWith(RobolectricTestRunner::class)
class ReviewsFromBrowserTest {

    @Test
    fun theOwlMenuShowsThePagesSiteReviews() {
        val activity = AppStart.toBrowser()
        AppStart.openPage(activity, "https://www.wikipedia.org/wiki/Owl")

        AppStart.owlMenu(activity, R.id.action_reviews)
        assertTrue(AppStart.waitFor { activity.navController.currentDestination?.id == R.id.weltenexReviewsDialogFragment })
        // The reviews stand-in holds two reviews of wikipedia.org.
        val total = AppStart.shown(activity).requireView().findViewById<TextView>(R.id.tvTPReviewsTotal)
        assertTrue(AppStart.waitFor { total.text.toString() == "2" })
    }
}
