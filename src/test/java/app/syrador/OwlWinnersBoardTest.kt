/*
 * Inflates the owl winners layout through DataBindingUtil and wires its RecyclerView with an
 * adapter and layout manager. It binds a ListModel holding two OwlWinnersItem entries and checks
 * that the laid-out rows show the two names in order. The texts helper walks a view tree depth
 * first and collects every TextView's text, so a row's other fields can be present without
 * affecting the check.
 */
package app.syrador

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ListBindingBase
import app.model.OwlWinnersItem
import com.fennotor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import winners.WinnersAdapter

/** The owl winners board's layout, bound as its screen binds it, shows a row per winner. */
@RunWith(RobolectricTestRunner::class)
class OwlWinnersBoardTest {

    /**
     * Recursion reaches nested layouts. Views that are neither a TextView (subclasses included)
     * nor a ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun boardShowsEachWinnersName() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val binding: ListBindingBase = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_occ_owl_winners, null, false)
        // The screen's view lifecycle starts only after its list gets the adapter.
        binding.recyclerView.adapter = WinnersAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Set before setListState, so the LiveData bindings observe with the activity's lifecycle,
        // which setup() has already moved to resumed.
        binding.lifecycleOwner = activity
        val model = ListModel()
        model.owlWinners = MutableLiveData(listOf(OwlWinnersItem("nightowl", 1700000000, 12.4, "DE", 2),
            OwlWinnersItem("hoot", 1701000000, 8.75, "US", 1)))
        binding.setListState(model)
        // What the next frame does.
        binding.executePendingBindings()
        // Runs whatever the binding and adapter posted to the main looper before the manual
        // measure and layout at 1080 x 1920, which create the row views.
        shadowOf(Looper.getMainLooper()).idle()
        binding.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        binding.root.layout(0, 0, 1080, 1920)
        val rows = (0 until binding.recyclerView.childCount).map { texts(binding.recyclerView.getChildAt(it)) }
        // Each row is reduced to its first text equal to one of the two names. first throws if a
        // row has neither, and rows.toString() is the failure message.
        assertEquals(rows.toString(), listOf("nightowl", "hoot"), rows.map { row -> row.first { it == "nightowl" || it == "hoot" } })
    }
}
