/*
 * Inflates the main layout as the toolbar binding, binds a view model preset to an insecure page
 * that is loading at 42% with three tabs, and checks the widgets the layout derives from those
 * values. Clicking stop should move the page to loaded at 100%, which hides the progress bar and
 * stop button; clicking clear should empty the search input. No lifecycle owner is set on the
 * binding, so it does not observe the LiveData: values are set before binding, and later changes
 * show only after a forced rebind.
 */
package browser.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import app.databinding.BrowserToolbarBinding
import app.databinding.MainBinding
import com.fennotor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The browser toolbar as the layout binds it to the view model: progress, padlock, stop, clear, tab count. */
@RunWith(RobolectricTestRunner::class)
class BrowserToolbarTest {
    @Test
    fun theToolbarShowsThePagesStateAndStopsAndClears() {
        val context = RuntimeEnvironment.getApplication()
        // The cast throws ClassCastException unless the main layout's generated binding is a
        // BrowserToolbarBinding.
        val binding = MainBinding.inflate(LayoutInflater.from(context), null, false) as BrowserToolbarBinding
        val viewModel = BrowserViewModel()
        viewModel.webView = binding.wvFennotor
        viewModel.progress.value = 42
        viewModel.isSecure.value = false
        viewModel.tabCount.value = 3
        viewModel.pageState.value = LoadState.UnFocusNLoading
        binding.setViewModel(viewModel)
        // Applies the preset values now; without this the views still hold their layout defaults.
        binding.executePendingBindings()

        assertEquals(View.VISIBLE, binding.pbPageProgress.visibility)
        assertEquals(42, binding.pbPageProgress.progress)
        assertEquals("3", binding.tvTabCount.text.toString())
        assertEquals(View.VISIBLE, binding.btnSecureInfo.visibility)
        // The shadow records which resource the drawable was created from; isSecure false should
        // select the unlocked padlock.
        assertEquals(R.drawable.ic_unlocked_padlock, shadowOf(binding.btnSecureInfo.drawable).createdFromResId)
        assertEquals(View.VISIBLE, binding.ivStopLoading.visibility)

        binding.ivStopLoading.performClick()
        assertEquals(LoadState.UnFocusNLoaded, viewModel.pageState.value)
        assertEquals(100, viewModel.progress.value)
        // The clicks changed LiveData that the binding does not observe, so every binding is
        // marked dirty and re-executed before visibility is checked.
        binding.invalidateAll()
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.pbPageProgress.visibility)
        assertEquals(View.GONE, binding.ivStopLoading.visibility)

        viewModel.searchInput.value = "owl"
        binding.ivClearInput.performClick()
        assertEquals("", viewModel.searchInput.value)
        // Any non-zero value passes, so this only checks that the URL field has some IME option.
        assertTrue(binding.etUrlInput.imeOptions != 0)
    }
}
