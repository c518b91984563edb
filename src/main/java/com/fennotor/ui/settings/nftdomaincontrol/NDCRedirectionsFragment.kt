/*
 * Shows a list of redirections from a view model shared across the navigation graph and runs an
 * in-app purchase through the billing client. onCreate builds the client with handlePurchases as
 * its purchase listener and connects it. After a successful connection, getProductDetails stores
 * the first returned product in skuDetails. preparePurchaseFlow copies that product's price into
 * the view model's productPrice, which handlePurchases later reads when it sends an unacknowledged
 * purchase to the backend, so it must run before a purchase completes. onCreateView wires the
 * list, its popup menu, click listeners and LiveData observers; onResume reloads domains and
 * onDestroy ends the billing connection.
 */
package com.fennotor.ui.settings.nftdomaincontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ItemActions
import analytics.Analytics
import base.BaseFragment
import app.databinding.DetailsBinding
import app.logging.AppLogger
import app.api.ApiClient
import app.dordafen.EditMenuItemClickListener
import app.dordafen.NDCRedirectionsFragmentDirections
import app.dordafen.NDCStateObserver
import app.bookmarks.ActionOption as PopupItem
import app.dordafen.RedirectionsClickListener
import app.dordafen.RedirectionsObserver
import dordafen.TransactionCallback
import pricing.ProductPrice
import app.settings.AppSettings
import app.billing.DordaFenViewModel
import app.billing.checkDomains
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import com.fennotor.R
import com.fennotor.ui.settings.nftdomaincontrol.model.RedirectionListItem
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.internal.y_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The constructor flag is returned unchanged by isEnabled, and it defaults to true.
 */
class NDCRedirectionsFragment (private val enabled: Boolean = true) : BaseFragment() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    /*
    * Payment transaction objects and variables
    */
    var skuDetails : SkuDetails? = null
    /**
     * Assigned in onCreate; onDestroy checks isInitialized because the fragment can be destroyed
     * before this is set.
     */
    lateinit var billingClient: BillingClient

    override fun isEnabled(): Boolean {
        return enabled
    }

    private var _binding : DetailsBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the R.id.homenavigation graph, so every fragment in that graph that asks for it
     * gets the same instance.
     */
    val viewModel: DordaFenViewModel by navGraphViewModels(R.id.homenavigation)
    fun domainViewModel(): DordaFenViewModel {
        return viewModel
    }

    suspend fun getProductDetails() {
        AppLogger.logError("getProductDetails")
        val productIds = ArrayList<String>()
        productIds.add("domain_owl")
        productIds.add(System.currentTimeMillis().toString())
        AppLogger.logError("productIds: $productIds")
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(productIds).setType("inapp")

        // The query runs on the IO dispatcher, and the suspend call waits for its result before
        // logging.
        val skuDetailsResult = withContext(Dispatchers.IO) {
            billingClient.querySkuDetails(params.build())
        }
        AppLogger.logError("skuDetailsResult ${skuDetailsResult.billingResult} ${skuDetailsResult.skuDetailsList}")

        CoroutineScope(Dispatchers.Main).launch {
            // A null or empty list leaves skuDetails null, and preparePurchaseFlow then shows the
            // "available soon" message instead of starting a purchase.
            skuDetails = skuDetailsResult.skuDetailsList?.firstOrNull()
        }
    }

    fun handlePurchases(billingResult: BillingResult, purchases: List<Purchase>?) {
        Analytics.getInstance().log("on handlePurchases")
        val message: String
        // The codes follow the billing library's response codes: -3 service timeout, 7 item
        // already owned, 0 OK, 1 user canceled. Branches that set message fall through to
        // showMessage. The OK and unknown branches return early.
        when (billingResult.responseCode) {
            -3 -> {
                Analytics.getInstance().log("Purchase Status Service Timeout")
                message = getString(R.string.pt_service_timeout_message)
            }
            7 -> {
                message = getString(R.string.pt_item_already_owned_message)
            }
            0 -> {
                if (purchases != null) {
                    for (purchase in purchases) {
                        AppLogger.logError("it.purchaseState: ${purchase.purchaseState} - ${purchase.isAcknowledged}")
                        // Purchase state 1 is PURCHASED in the billing library. Only purchased
                        // items that are not yet acknowledged go to the backend.
                        if (purchase.purchaseState == 1 && !purchase.isAcknowledged) {
                            AppLogger.logError("To Be Verified - ${purchase.skus}")
                            Analytics.getInstance().log("To Be Verified - ${purchase.skus}")

                            // Sends the purchase to the backend for verification
                            val model = domainViewModel()
                            Analytics.getInstance().log("on callProcessIAPTransaction ${purchase.orderId}")
                            // The charged amount and currency come from productPrice, which
                            // preparePurchaseFlow sets. The !! throws if a purchase arrives before
                            // that method has run.
                            val params = hashMapOf<String, Any?>(
                                "wallet_address" to AppSettings.instance.currentAccountAddress,
                                "purchase_token" to purchase.purchaseToken,
                                "product_id" to purchase.skus[0],
                                "order_id" to purchase.orderId,
                                "source" to "android",
                                "installation_id" to AppSettings.instance.getOrCreateInstallationId(),
                                "unique_device_id" to AppSettings.instance.uniqueDeviceId,
                                "charged_amount" to model.productPrice!!.amount,
                                "currency_code" to model.productPrice!!.currencyCode
                            )
                            // The minus operator returns a copy of the map without the purchase
                            // token key, so the token is not logged.
                            AppLogger.logError("processIAPTransaction params: ${Gson().toJson(params - "purchase_token")}")
                            ApiClient.callFunction("processIAPTransaction", params, TransactionCallback(purchase, model, 1))
                            // A purchase sent for verification gets no status message here.
                            continue
                        }

                        val statusMessage: String
                        // State 2 is PENDING. A pending purchase that is already acknowledged
                        // falls to the else branch and is skipped there.
                        if (purchase.purchaseState == 2 && !purchase.isAcknowledged) {
                            Analytics.getInstance().log("Pending Purchase")
                            statusMessage = getString(R.string.pt_pending_transaction_message)
                        } else {
                            // Only state 0 (unspecified) reaches the unknown-status message. For
                            // example, an acknowledged purchase in state 1 is skipped silently.
                            if (purchase.purchaseState != 0) {
                                continue
                            }
                            Analytics.getInstance().log("Purchase Status Unknown")
                            statusMessage = getString(R.string.pt_purchase_status_unknown)
                        }
                        y_2.j(this, statusMessage)
                    }
                }
                return
            }
            1 -> {
                Analytics.getInstance().log("Purchase Status User Canceled")
                message = getString(R.string.pt_payment_canceled)
            }
            else -> {
                Analytics.getInstance().log("Unknown Error Occurred")
                AppLogger.logError("kplndrd - unknown error: ${billingResult.responseCode}")
                // The raw code is appended so it can be reported; a code of 6 gives a message
                // ending "[code:6]".
                showLongMessage(getString(R.string.pt_unknown_error_purchase) + "[code:" + billingResult.responseCode + "]")
                return
            }
        }
        showMessage(message)
    }

    fun setControlsEnabled(isActive: Boolean) {
        // Dimming to 30% opacity is the only visual change; the views are not disabled.
        val alpha = if (isActive) 1.0f else 0.3f
        binding.actionIcon.alpha = alpha
        binding.actionText.alpha = alpha
    }

    fun preparePurchaseFlow() {
        if (skuDetails != null) {
            val model = domainViewModel()
            val details = skuDetails!!
            Analytics.getInstance().log("on setSkuDetailsForPurchaseFlow")
            val price = ProductPrice(details.sku)
            model.productPrice = price
            price.currencyCode = details.priceCurrencyCode.uppercase(Locale.ENGLISH)
            // The price arrives in micros: 4990000 micros divided by 1000000 gives an amount of
            // 4.99.
            model.productPrice!!.amount = details.priceAmountMicros.toDouble() / 1000000
            model.purchaseSkuDetails.l(details)
        } else {
            y_2.j(this, getString(R.string.pt_available_soon))
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // enablePendingPurchases lets the library deliver purchases in the pending state, which
        // handlePurchases reports to the user.
        billingClient = BillingClient.newBuilder(requireContext()).setListener(::handlePurchases).enablePendingPurchases().build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // Product details are queried only after a successful setup; on any other result
                // skuDetails stays null.
                if (result.responseCode == BillingClient.BillingResponseCode.OK) lifecycleScope.launch { getProductDetails() }
            }

            // A dropped connection is not retried, so later queries depend on the connection made
            // in onCreate.
            override fun onBillingServiceDisconnected() {}
        })
    }

    /** Loads the domains again. */
    fun reload() {
        domainViewModel().checkDomains()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DetailsBinding.inflate(inflater, container, false).apply {
            // Setting the view's lifecycle owner lets the layout observe the bound view model's
            // LiveData.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@NDCRedirectionsFragment.domainViewModel()
        }
        setHasOptionsMenu(true)

        binding.itemList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ItemActions(object : ItemActions.ItemActionListener {
                override fun onItemClick(v: View) {
                    // The row's tag must hold a RedirectionListItem; any other tag throws
                    // ClassCastException.
                    val item = v.tag as RedirectionListItem
                    AppLogger.logError("redirectionItem: $item")

                    // The tapped item is passed as the argument of the edit-redirection action.
                    this@NDCRedirectionsFragment.findNavController().navigate(
                        NDCRedirectionsFragmentDirections.actionEditRedirection(item)
                    )
                }

                override fun onOptionsClick(v: View) {
                    val item = v.tag as RedirectionListItem

                    Analytics.getInstance().log("On RedirectionItem item options menu Clicked - ${item.name}")

                    val popup = ListPopupWindow(requireActivity())
                    popup.setAnchorView(v)

                    val list = ArrayList<Any>()
                    // The integers given to each PopupItem go to EditMenuItemClickListener
                    // together with the list.
                    list.add(PopupItem(2, context.getString(R.string.edit)))
                    list.add(PopupItem(1, context.getString(R.string.remove)))
                    popup.setAdapter(ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, list))

                    // The width is 41% of the screen: on a 1080 px wide display, 442.8 rounds to
                    // 443 px. The offset is then 443 * -0.72 = -318.96, truncated to -318, which
                    // shifts the popup left of the anchor.
                    popup.width = ((0.41) * resources.displayMetrics.widthPixels.toDouble()).roundToInt()
                    popup.horizontalOffset = (popup.width * -0.72).toInt()
                    popup.t()

                    popup.onItemClickListener =
                        EditMenuItemClickListener(popup, list, this@NDCRedirectionsFragment, item, v)

                    popup.show()
                }
            })
        }
        /*
        * RecyclerView decoration setup
        */
        val layoutManager = LinearLayoutManager(requireContext())
        // This layout manager replaces the one assigned inside the apply block above. The divider
        // decoration takes its orientation from it.
        binding.itemList.layoutManager = layoutManager

        val dividerItemDecoration = DividerItemDecoration(binding.itemList.context, layoutManager.orientation)
        binding.itemList.addItemDecoration(dividerItemDecoration)

        binding.addButton.setOnClickListener(RedirectionsClickListener(this, 0))

        // Each observer is tied to viewLifecycleOwner, so it stops receiving updates when the view
        // is destroyed, while the view model itself lives on.
        domainViewModel().domainState.observe(viewLifecycleOwner, NDCStateObserver(this, 0))
        binding.scrollContainer.setOnClickListener(RedirectionsClickListener(this, 1))

        domainViewModel().redirectionState.observe(viewLifecycleOwner, NDCStateObserver(this, 1))
        domainViewModel().purchaseEvent.observe(viewLifecycleOwner, RedirectionsObserver(this, 0))
        domainViewModel().loadingState.observe(viewLifecycleOwner, NDCStateObserver(this, 2))
        domainViewModel().purchaseSkuDetails.observe(viewLifecycleOwner, RedirectionsObserver(this, 1))
        domainViewModel().messageState.observe(viewLifecycleOwner, NDCStateObserver(this, 3))

        return binding.root
    }

    fun showMessage(message: String) {
        try {
            val snackContainer = requireActivity().findViewById<View>(android.R.id.content)
            // Snackbar.make accepts a custom duration in milliseconds, here six seconds.
            // showLongMessage uses eight seconds.
            val snackbar = Snackbar.make(snackContainer, message, 6000)
            snackbar.show()
        } catch (e: Exception) {
            // requireActivity throws when the fragment is detached. The exception is logged and
            // the message is dropped.
            AppLogger.logError(e)
        }
    }

    fun showLongMessage(message: String) {
        try {
            val snackContainer = requireActivity().findViewById<View>(android.R.id.content)
            val snackbar = Snackbar.make(snackContainer, message, 8000)
            snackbar.show()
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        if(::billingClient.isInitialized){
            // Ends the connection opened in onCreate, so the client stops delivering purchase
            // updates to this fragment.
            billingClient.endConnection()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        Analytics.getInstance().log("NFT Domain Control Redirections Fragment onPause")
    }

    override fun onResume() {
        super.onResume()

        AppLogger.logError("onResume - viewModel.checkDomains()")
        // The domains are reloaded on every resume, including when the user returns from the edit
        // screen. This is the same call that reload makes.
        domainViewModel().checkDomains()

        Analytics.getInstance().log("NFT Domain Control Redirections Fragment Resume")
    }
}
