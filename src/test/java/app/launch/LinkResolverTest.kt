package app.launch

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** How a link that a page opens in a new window is sorted (web page, mail, phone, SMS, intent, other). */
@RunWith(RobolectricTestRunner::class)
class LinkResolverTest {
    private val resolver = LinkResolver(RuntimeEnvironment.getApplication().packageManager)

    @Test
    fun eachKindOfLinkGetsItsAction() {
        assertEquals("https://example.org/", (resolver.resolve("https://example.org/") as LaunchAction.UrlAction).url)
        assertEquals("owl@example.org", (resolver.resolve("mailto:owl@example.org") as LaunchAction.BrowseAction).packageName)
        assertEquals("+441234", (resolver.resolve("tel:+441234") as LaunchAction.SearchAction).query)
        assertEquals("+441234", (resolver.resolve("sms:+441234") as LaunchAction.ExternalAction).label)
        assertEquals("android.intent.action.VIEW",
            (resolver.resolve("intent://scan/#Intent;scheme=zxing;action=android.intent.action.VIEW;end") as LaunchAction.IntentAction).action)
        assertTrue(resolver.resolve("owl facts") is LaunchAction.ShareAction)
        // No installed app handles this scheme.
        assertTrue(resolver.resolve("unknownapp://open") is LaunchAction.OpenAction)
    }
}
