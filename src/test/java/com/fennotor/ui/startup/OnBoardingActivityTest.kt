/*
 * Drives the onboarding activity through its steps and checks how the tutorial ends. The
 * set-default button starts a role request with request code 99, and only the result coming back
 * finishes the activity and sets KEY_HAS_TUTORIAL_SHOWN_BEFORE. The later button finishes and
 * records the tutorial at once. waitUntil draws frames until the wanted step's root is visible.
 */
package com.fennotor.ui.startup

import android.app.Activity
import android.app.role.RoleManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.preference.PreferenceManager
import com.fennotor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The tutorial: its steps, the default-browser request, and "later"; finishing records it. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {
    /**
     * The default shared preferences, where the finished-tutorial flag is checked.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    /** Runs the screen's frames (the fades and animations step on each drawn frame) until the condition holds. */
    private fun waitUntil(activity: Activity, condition: () -> Boolean) {
        val screen = activity.window.decorView
        // The bitmap is sized to the decor view, so each frame drawn into it covers the whole
        // screen.
        val frame = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        // Runs at most 300 rounds of 20 ms real sleep plus 100 ms of looper time. If the condition
        // still fails after that, the assertTrue below fails the test.
        for (i in 0 until 300) {
            if (condition()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            screen.draw(frame)
        }
        assertTrue(condition())
    }

    @Test
    fun theStepsLeadToTheDefaultBrowserRequestWhoseAcceptanceFinishesTheTutorial() {
        val roles = RuntimeEnvironment.getApplication().getSystemService(RoleManager::class.java)
        // Marks the browser role available in the shadow RoleManager before the activity is built,
        // because the test expects a role request intent.
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_BROWSER)
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val step = { id: Int -> activity.findViewById<View>(id).visibility == View.VISIBLE }

        activity.findViewById<View>(R.id.btnStep1ButtonStart).performClick()
        waitUntil(activity) { step(R.id.llStep2Root) }
        activity.findViewById<View>(R.id.btnStep2ButtonNext).performClick()
        // Step 3 plays its animations and hands over to step 4.
        waitUntil(activity) { step(R.id.llStep4Root) }

        activity.findViewById<View>(R.id.btnStep4ButtonSetDefault).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(99, request.requestCode)
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.action)
        // Starting the request alone does not record the tutorial; the flag appears only after the
        // result is delivered below.
        assertFalse(prefs.getBoolean("KEY_HAS_TUTORIAL_SHOWN_BEFORE", false))

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertTrue(activity.isFinishing)
        assertTrue(prefs.getBoolean("KEY_HAS_TUTORIAL_SHOWN_BEFORE", false))
    }

    @Test
    fun laterFinishesTheTutorial() {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        // The later button is clicked straight after setup, without going through the earlier
        // steps.
        activity.findViewById<View>(R.id.btnStep4ButtonLater).performClick()

        assertTrue(activity.isFinishing)
        assertTrue(prefs.getBoolean("KEY_HAS_TUTORIAL_SHOWN_BEFORE", false))
    }
}
