/*
 * Shows a list of theme items, lets the user preview an item's animation, and either applies a
 * theme that is owned or unlocked or starts an in-app purchase for it. onCreateView binds the
 * layout to the shared ThemesViewModel, builds the list after a short delay, and registers
 * observers on the view model's LiveData, passing each event on to PurchaseEventObserver or
 * ThemesEventObserver together with an integer tag. Product lookups use the BillingClient held in
 * themeDisposable, which must be set before loadProductDetails runs and whose connection is closed
 * in onDestroy. handlePurchases turns a billing result into a snackbar message or, for purchased
 * items not yet acknowledged, a processIAPTransaction server call that carries the price data held
 * by the view model.
 */
package com.fennotor.ui.settings.themes

import adapter.BrowlserThemesAdapter
import adapter.ThemeClickListener
import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import com.fennotor.R
import com.fennotor.repository.db.FennotorDatabase
import com.fennotor.ui.FennotorHomeActivity
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.internal.y_2
import databinding.FragmentBrowlserThemesBinding
import identity.UserIdentity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.AppLogger
import app.model.NftThemeOwl
import app.api.ApiClient
import app.theme.nft.AnimationErrorHandler
import app.theme.nft.PurchaseEventObserver
import themehandlers.ThemeUnlockChecker
import app.theme.nft.ThemesEventObserver
import analytics.Analytics
import viewmodel.IapTransactionCallback
import app.themes.viewmodel.ThemesViewModel
import app.themes.viewmodel.animationUrl
import app.themes.viewmodel.isPurchased
import app.themes.viewmodel.currencyCode
import app.theme.nft.ProductDetailsCoroutine

class FennotorThemesFragment(val topLevel: Boolean = true) : BaseFragment() {
     lateinit var binding: FragmentBrowlserThemesBinding
    /**
     * navGraphViewModels scopes the view model to the homenavigation graph, so every fragment in
     * that graph that asks for it gets the same instance, and its state outlives this screen while
     * the graph stays on the back stack.
     */
    val viewModel: ThemesViewModel by navGraphViewModels(R.id.homenavigation)
    /**
     * Billing client that loadProductDetails uses with a non-null assertion, so it must be set
     * before that call; onDestroy ends its connection if it is present.
     */
    @JvmField var themeDisposable: BillingClient? = null
    private lateinit var db: FennotorDatabase
      private companion object {const val DEFAULT_INDEX = 0}
    /**
     * Trimmed owl_id argument, or null when there are no arguments or no such key; set in
     * onCreateView.
     */
    var owlId : String? = null;
    // Billing starts only while the screen is attached, as the setup needs its context.
    val isBillingEnabled: Boolean get() = isAdded

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Analytics.getInstance().log("on FennotorThemesFragment onCreate")
        db = FennotorDatabase.provider.getDatabase()
        viewModel.database = db
         viewModel.loadThemes()

         binding = FragmentBrowlserThemesBinding.inflate(inflater)
         // Using the view's lifecycle as owner lets LiveData bound in the layout update the views
         // and stops those updates once the view is destroyed.
         binding.lifecycleOwner = viewLifecycleOwner
         binding.viewModel = viewModel

         // A value such as "  42 " becomes "42"; when the bundle or the key is missing, the safe
         // calls give null and trim is skipped.
         owlId = (arguments?.get("owl_id") as String?)?.trim()

         val list1 = binding.itemList
         // The job runs in the view's lifecycle scope and is cancelled with the view; list1 is
         // captured so the click handlers below reach this list's adapter.
         viewLifecycleOwner.lifecycleScope.launch {
               list1.apply {
                   // The list is set up 200 ms after the view is created, and not at all if the
                   // view is destroyed in that window.
                   delay(200)
                   layoutManager = LinearLayoutManager(requireContext())
                   // The adapter gets the id of the theme currently in use and the unlock flag as
                   // read at this moment, when the adapter is built.
                   adapter =  BrowlserThemesAdapter(requireContext(),
                       viewModel.currentThemeData.id, ThemeUnlockChecker.isUnlocked(),
                       object : ThemeClickListener {
                           override fun onAnimateClicked(nftThemeOwl: NftThemeOwl) {
                               AppLogger.logError("onAnimateClicked ${nftThemeOwl.name}")
                               // Only one animation is shown at a time
                               if (!binding.animationView.isAnimating) {
                                   binding.animationView.setVisibility(View.VISIBLE)
                                   // Exceptions from loading or playing the animation are logged
                                   // and not rethrown, so a bad URL cannot crash the click
                                   // handler; load failures reported later go to the failure
                                   // listener set below.
                                   try {
                                       binding.animationView.setAnimationFromUrl(nftThemeOwl.animationUrl)
                                       binding.animationView.playAnimation()
                                   } catch (e: Exception) {
                                       AppLogger.logException(e)
                                   }
                               }
                           }

                           override fun onApplyPurchaseClicked(nftThemeOwl: NftThemeOwl) {
                               Analytics.getInstance().log("onApplyPurchaseClicked clicked")
                               val themesViewModel = viewModel
                               Analytics.getInstance().log("on setSelectedTheme:" + nftThemeOwl.name)
                               themesViewModel.selectedTheme.l(nftThemeOwl)
                               // A sold-out theme the user has not bought is only logged; a
                               // sold-out theme the user already owns can still be applied.
                               if (nftThemeOwl.isSoldOut && !nftThemeOwl.isPurchased) {
                                   AppLogger.logError("Sold Out clicked - ${nftThemeOwl.name}")
                               } else {
                                   AppLogger.logError("onApplyPurchaseClicked ${nftThemeOwl.name}")
                                   // The work runs in a coroutine on the main thread, so the
                                   // adapter and view updates below happen on that thread.
                                   CoroutineScope(Dispatchers.Main).launch {
                                       // Themes that are neither purchased nor unlocked go through the purchase flow
                                       if (!nftThemeOwl.isPurchased && !ThemeUnlockChecker.isUnlocked()) {
                                           Analytics.getInstance().log("on Start Purchase Flow")
                                           // Every theme that reaches the purchase branch must
                                           // have an iapProductId; a null id throws here.
                                           val skuDetails = viewModel.findSkuDetails(nftThemeOwl.iapProductId!!)
                                           if (skuDetails != null) {
                                               viewModel.startPurchaseFlow(skuDetails)
                                           } else {
                                               y_2.j(this@FennotorThemesFragment, getString(R.string.pt_available_soon))
                                           }
                                           // Returning here skips the apply step, so clicking a
                                           // theme that is neither purchased nor unlocked never
                                           // applies it.
                                           return@launch
                                       }
                                       (list1.adapter as BrowlserThemesAdapter).selectedThemeId = nftThemeOwl.id
                                       // selectedThemeId is set just above, before
                                       // notifyDataSetChanged below rebinds every row, so the
                                       // redrawn list uses the newly applied theme's id.
                                       viewModel.applyTheme(nftThemeOwl)
                                       (list1.adapter as BrowlserThemesAdapter).notifyDataSetChanged()
                                       Analytics.getInstance().log("on Applied")
                                   }
                               }
                           }
                       }).apply {
                       // The adapter starts with the first position selected, since DEFAULT_INDEX
                       // is 0.
                       selectedIndex = DEFAULT_INDEX
                   }
               }
         }
         // The two observer classes are reused with an integer tag: 0 here for themeList and
         // noThemesFound, 1 further down for skuDetailsLiveData and errorMessage.
         viewModel.themeList.observe(viewLifecycleOwner, PurchaseEventObserver(this, 0))
         viewModel.noThemesFound.observe(viewLifecycleOwner, ThemesEventObserver(this, 0))
        binding.animationView.setFailureListener(AnimationErrorHandler(this))
         // Hiding the view on end or cancel undoes the VISIBLE set in onAnimateClicked, so the
         // animation view shows only while playback runs.
         binding.animationView.addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) { Analytics.getInstance().log("on onAnimationStart")}
            override fun onAnimationCancel(animation: Animator) { Analytics.getInstance().log("on onAnimationCancel")
                binding.animationView.setVisibility(View.GONE) }
            override fun onAnimationEnd(animation: Animator) { Analytics.getInstance().log("on onAnimationEnd")
                binding.animationView.setVisibility(View.GONE) }
            override fun onAnimationRepeat(animation: Animator) {}
        });

        viewModel.skuDetailsLiveData.observe(viewLifecycleOwner, ThemesEventObserver(this, 1))
        viewModel.errorMessage.observe(viewLifecycleOwner, PurchaseEventObserver(this, 1))
         return binding.root
    }

    /**
     * Collects the product id of each loaded theme, skipping themes without one, queries their
     * in-app details and passes the result to ProductDetailsCoroutine. If the theme list has not
     * loaded yet, its value is null and no theme ids are collected.
     */
    suspend fun loadProductDetails() {
        AppLogger.logError("getProductDetails")
        val productIds = mutableListOf<String>()
        viewModel.themeList.value?.forEach {
            it.iapProductId?.let { prodId -> productIds.add(prodId) }
        }
        productIds.add(System.currentTimeMillis().toString())
        AppLogger.logError("productIds: $productIds")

        val params = SkuDetailsParams.newBuilder()
            .setSkusList(productIds)
            .setType(BillingClient.SkuType.INAPP)
        // The query runs on the IO dispatcher, and themeDisposable must be non-null by now or the
        // assertion throws.
        val skuDetailsResult = withContext(Dispatchers.IO) {
            themeDisposable!!.querySkuDetails(params.build())
        }
        AppLogger.logError("skuDetailsResult ${skuDetailsResult.billingResult} ${skuDetailsResult.skuDetailsList}")
           // The result is handed on in a new main-thread coroutine, so this function returns
           // without waiting for ProductDetailsCoroutine to finish.
           CoroutineScope(Dispatchers.Main).launch {
               ProductDetailsCoroutine(skuDetailsResult, this@FennotorThemesFragment).invokeSuspend()
           }
    }

    /**
     * Same work as loadProductDetails, under a second name.
     */
    suspend fun getProductDetails() = loadProductDetails()

    override fun onResume() {
        super.onResume()
        // The cast expects FennotorHomeActivity as host; any other host throws ClassCastException.
        // The action bar call is skipped while the activity reports its lock screen as visible.
        val activity = requireActivity() as FennotorHomeActivity
        if(!activity.isLockScreenVisible) {
            (requireActivity() as FennotorHomeActivity).supportActionBar?.t()
        }
        Analytics.getInstance().log("Themes Page onResume")
    }

    override fun onPause() {
        super.onPause()
        Analytics.getInstance().log("Themes Page onPause")
    }

    /**
     * Shows the message for 6000 ms on the activity's content view; if the fragment is detached,
     * requireActivity throws, and the exception is caught and logged.
     */
    fun showSnackbar(snackMsg: String) {
        try {
            val contextView = requireActivity().findViewById<View>(android.R.id.content)
            Snackbar.make(contextView!!, snackMsg, 6000).show()
        } catch (ex: Exception) {
            AppLogger.logException(ex)
        }
    }

    /**
     * Same as showSnackbar with an 8000 ms duration; used for the unknown-error message, which
     * also carries a response code.
     */
    fun showLongSnackbar(snackMsg: String) {
        try {
            val contextView = requireActivity().findViewById<View>(android.R.id.content)
            Snackbar.make(contextView!!, snackMsg, 8000).show()
        } catch (ex: Exception) {
            AppLogger.logException(ex)
        }
    }

    /**
     * Maps the billing response code to user feedback. On OK each purchase is checked in turn, and
     * a purchased item that is already acknowledged matches no branch and is skipped. A null
     * purchase list on OK does nothing.
     */
    fun handlePurchases(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        Analytics.getInstance().log("on handlePurchases")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED-> {
                showSnackbar(getString(R.string.pt_item_already_owned_message))
            }

            BillingClient.BillingResponseCode.USER_CANCELED-> {
                Analytics.getInstance().log("Purchase Status User Canceled")
                showSnackbar(getString(R.string.pt_payment_canceled))
            }

            BillingClient.BillingResponseCode.SERVICE_TIMEOUT-> {
                Analytics.getInstance().log("Purchase Status Service Timeout")
                showSnackbar(getString(R.string.pt_service_timeout_message))
            }

            BillingClient.BillingResponseCode.OK-> {
                // Purchase states: 1 = purchased, 2 = pending, 0 = unspecified
                purchases?.forEach { it ->
                    AppLogger.logError("it.purchaseState: ${it.purchaseState} - ${it.isAcknowledged}")
                    if (it.purchaseState == 1 && !it.isAcknowledged) {
                        AppLogger.logError("To Be Verified - "+ it.skus)
                        Analytics.getInstance().log("To Be Verified - "+ it.skus)
                        val themesViewModel = viewModel
                        Analytics.getInstance().log("on callProcessIAPTransaction " + it.orderId)
                        // priceInfo must already be set when a purchase arrives, since both price
                        // fields below assert that it is non-null.
                        themesViewModel.isProcessingPurchase.l(true)
                        // skus[0] takes only the first product of the purchase, so a purchase that
                        // lists several products reports one product id.
                        val params = hashMapOf(
                            "wallet_address" to UserIdentity.walletAddress(),
                            "purchase_token" to it.purchaseToken,
                            "product_id" to it.skus[0],
                            "order_id" to it.orderId,
                            "source" to "android",
                            "installation_id" to UserIdentity.installationId(),
                            "unique_device_id" to UserIdentity.uniqueDeviceId(),
                            "charged_amount" to themesViewModel.priceInfo!!.amount,
                            "currency_code" to themesViewModel.priceInfo!!.currencyCode
                        )
                        AppLogger.logError("processIAPTransaction params: " + Gson().toJson(params))
                        // The callback receives the purchase, the view model and tag 0, so the
                        // server's reply is handled outside this fragment.
                        ApiClient.callFunction("processIAPTransaction", params, IapTransactionCallback(it, themesViewModel, 0))
                    } else if (it.purchaseState == 2 && !it.isAcknowledged) {
                        Analytics.getInstance().log("Pending Purchase")
                        y_2.j(this, getString(R.string.pt_pending_transaction_message))
                    } else if (it.purchaseState == 0) {
                        Analytics.getInstance().log("Purchase Status Unknown")
                        y_2.j(this, getString(R.string.pt_purchase_status_unknown))
                    }
                }
            }

            else-> {
              Analytics.getInstance().log("Unknown Error Occurred")
                AppLogger.logError("kplndrd - unknown error: ${billingResult.responseCode}")
                // The raw response code is appended to the message; code 3, for example, adds
                // "[code:3]".
                showLongSnackbar(getString(R.string.pt_unknown_error_purchase) + "[code:" +  billingResult.responseCode + "]")
            }
        }
    }

  override fun onDestroy() {
     super.onDestroy()
     // The billing connection is tied to the fragment rather than to its view, so it outlives a
     // view being recreated, for example on return from the back stack.
     themeDisposable?.endConnection()
  }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun isTopLevel(): Boolean {
        // Returns the constructor flag, which is true unless the fragment was created with false.
        return topLevel
    }
}
