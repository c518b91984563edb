/*
 * Builds the app object by hand, attaches Robolectric's application by reflection and sets it as
 * FennotorApp.instance. It then checks that a search goes to Google before any choice and to
 * DuckDuckGo after SearchEnginePrefs.select, with the space encoded as +.
 */
package search

import android.content.Context
import com.fennotor.core.FennotorApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import prefs.SearchEnginePrefs

/** The search engine the user picks is stored and is the one a search goes to. */
@RunWith(RobolectricTestRunner::class)
class SearchEnginesTest {
    @Test
    fun theChosenEngineAnswersSearchesAndGoogleBeforeAnyChoice() {
        val app = FennotorApp()
        ReflectionHelpers.callInstanceMethod<Any>(app, "attachBaseContext",
            ReflectionHelpers.ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()))
        FennotorApp.instance = app
        assertEquals("https://www.google.com/search?q=owl+nest", SearchEngines.searchUrl("owl nest"))
        SearchEnginePrefs.select("duckduckgo")
        assertEquals("https://duckduckgo.com/?q=owl+nest", SearchEngines.searchUrl("owl nest"))
    }
}
