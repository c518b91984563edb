package app.ticker

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import app.model.Welvirel
import app.pridenex.WelvirelManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The prize pot's ticker: one digit view a digit, refreshed every second while the pot runs. */
@RunWith(RobolectricTestRunner::class)
class TickerViewTest {

    private fun digits(views: List<com.robinhood.ticker.TickerView>) = views.joinToString("") { it.text }

    @Test
    fun digitsShowThePotAndTickEverySecond() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val now = System.currentTimeMillis() / 1000
        // 3600 s at 360 pennies an hour: 3.60
        val running = Welvirel(now - 3600, null, 360.0, emptyList())
        val ticker = TickerView(activity, Welvirel(0, 3600, 360.0, emptyList()), 14f, 20f)
        activity.setContentView(ticker)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0003", digits(ticker.digitViews))
        assertEquals("60", digits(ticker.fractionViews))

        ticker.welvirel = running
        ticker.visibility = View.GONE
        ticker.visibility = View.VISIBLE
        ticker.welvirel = Welvirel(0, 44424, 100.0, emptyList())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        // 44424 s at 100 pennies an hour: 12.34
        assertEquals("0012", digits(ticker.digitViews))
        assertEquals("34", digits(ticker.fractionViews))
    }

    @Test
    fun anAmountWithADigitLessOrNoPotAtAllRebuildsTheDigits() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // 3600 s at 1234500 pennies an hour: 12345.00, and rising
        WelvirelManager.welvirelLiveData.value = Welvirel(System.currentTimeMillis() / 1000 - 3600, null, 1234500.0, emptyList())
        val ticker = TickerView(activity, WelvirelManager.welvirelLiveData.value, 14f, 20f, activity, true)
        activity.setContentView(ticker)
        ticker.visibility = View.GONE
        ticker.visibility = View.VISIBLE
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals(5, ticker.digitViews.size)

        // The round's pot drops to 1234.00: four digit views, each showing its digit.
        WelvirelManager.welvirelLiveData.value = Welvirel(0, 3600, 123400.0, emptyList())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals("1234", digits(ticker.digitViews))

        // No pot any more (a registration whose answer carries none): the ticker shows zero.
        WelvirelManager.welvirelLiveData.value = null
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals("0000", digits(ticker.digitViews))
        assertEquals("00", digits(ticker.fractionViews))
    }
}
