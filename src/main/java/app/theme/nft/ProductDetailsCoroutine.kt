/*
 * Handles a SKU details result. When its code is 0 and its list is present, it saves the list in
 * the view model. After 100 ms it calls the adapter's i for each position from
 * firstVisibleItemPosition to lastVisibleItemPosition, inclusive. Any other result only has its
 * code logged.
 */
package app.theme.nft

import androidx.recyclerview.widget.LinearLayoutManager
import analytics.Analytics
import app.logging.AppLogger
import com.fennotor.ui.settings.themes.FennotorThemesFragment
import com.android.billingclient.api.SkuDetailsResult as l_2
import kotlinx.coroutines.delay

class ProductDetailsCoroutine(
    private val result: l_2,
    private val fragment: FennotorThemesFragment,
) {
    suspend fun invokeSuspend() {
        if (result.a.a == 0 && result.b != null) {
            fragment.viewModel.saveSkuList(result.b!!)
            // A layout manager that is missing or not a LinearLayoutManager throws here and is
            // only logged. The list saved above stays saved.
            try {
                delay(100)

                val layoutManager = fragment.binding.itemList.layoutManager as LinearLayoutManager?
                val firstVisibleItemPosition =
                    layoutManager!!.V0()
                val lastVisibleItemPosition =
                    layoutManager.W0()
                for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                    fragment.binding.itemList.adapter?.i(i)
                }
                Analytics.getInstance().log("On updated prices populated on visible items")
            } catch (e: Exception) {
                AppLogger.logException(e)
            }
        } else {
            AppLogger.logError(result.a.a)
        }
    }
}
