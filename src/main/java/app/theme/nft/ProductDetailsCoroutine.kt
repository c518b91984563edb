package app.theme.nft

import androidx.recyclerview.widget.LinearLayoutManager
import analytics.Analytics
import app.logging.AppLogger
import com.fennotor.ui.settings.themes.FennotorThemesFragment
import com.android.billingclient.api.SkuDetailsResult
import kotlinx.coroutines.delay

class ProductDetailsCoroutine(
    private val result: SkuDetailsResult,
    private val fragment: FennotorThemesFragment,
) {
    suspend fun invokeSuspend() {
        // Only a code of 0 with a non-null list is saved; anything else logs the code.
        if (result.billingResult.responseCode == 0 && result.skuDetailsList != null) {
            fragment.viewModel.saveSkuList(result.skuDetailsList!!)
            try {
                delay(100)

                // A missing layout manager throws here and is logged by the catch below.
                val layoutManager = fragment.binding.itemList.layoutManager as LinearLayoutManager?
                val firstVisibleItemPosition =
                    layoutManager!!.findFirstVisibleItemPosition()
                val lastVisibleItemPosition =
                    layoutManager.findLastVisibleItemPosition()
                // The range includes both the first and the last visible positions.
                for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                    fragment.binding.itemList.adapter?.notifyItemChanged(i)
                }
                Analytics.getInstance().log("On updated prices populated on visible items")
            } catch (e: Exception) {
                AppLogger.logException(e)
            }
        } else {
            AppLogger.logError(result.billingResult.responseCode)
        }
    }
}
