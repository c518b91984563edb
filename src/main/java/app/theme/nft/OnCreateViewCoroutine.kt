/*
 * After a 200 ms pause, binds the given theme list to the fragment's list adapter and, when
 * billing is enabled, connects the billing client. Binding runs in a separately launched
 * main-dispatcher coroutine, so this method can return before the adapter is filled. The billing
 * client is created once and kept in the fragment's themeDisposable. Each run then starts a
 * connection with a new BillingSetupListener, whose successful setup leads on to the product and
 * purchase queries.
 */
package app.theme.nft

import android.content.Context
import analytics.Analytics
import app.logging.AppLogger
import app.model.NftThemeOwl
import app.theme.ThemeAdapter
import com.fennotor.ui.settings.themes.FennotorThemesFragment
import app.theme.nft.newBillingClient as a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class OnCreateViewCoroutine(
    private val fragment: FennotorThemesFragment,
    private val skuList: List<NftThemeOwl>?,
) : suspend (CoroutineScope) -> Unit {
    // The list observer launches this as a coroutine body; the continuation it hands in is not kept.
    constructor(fragment: FennotorThemesFragment, skuList: List<NftThemeOwl>?, completion: Continuation<*>?) : this(fragment, skuList)

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        delay(200)

        // A null skuList skips both binding and billing setup.
        skuList?.let {
            // Binding is skipped when no adapter is attached yet, but billing setup below still
            // runs.
            if (fragment.binding.itemList.adapter != null) {
                ((fragment.binding.itemList.adapter) as ThemeAdapter).let { themeAdapter ->
                    CoroutineScope(Dispatchers.Main).launch {
                        BindThemesCoroutine(themeAdapter, skuList, fragment).invokeSuspend()
                    }
                }
            }
        }

        skuList?.takeIf {
            fragment.isBillingEnabled
        }?.let {
            Analytics.getInstance().log("on SetUpBillingClient")
            AppLogger.logError("setUpBillingClient")

            // Reusing the stored client means repeated runs do not create a second one.
            if (fragment.themeDisposable == null) {
                val context: Context? = fragment.requireContext()
                val purchaseListener = PurchaseListener(fragment)
                if (context == null) throw IllegalArgumentException("Please provide a valid Context.")
                fragment.themeDisposable = a_2(true, context, purchaseListener)
            }

            fragment.themeDisposable!!.I0(BillingSetupListener(fragment))
        }
    }
}
