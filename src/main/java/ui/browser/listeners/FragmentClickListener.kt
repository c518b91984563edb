/*
 * A single click listener shared by many fragments. The clickId given at construction picks a
 * branch, and that branch casts the stored Fragment to the type it expects, so a listener paired
 * with the wrong fragment throws ClassCastException on click. The branches open the system
 * downloads screen, run navigation actions, dismiss dialogs, copy a public key, show popup menus,
 * check an SMS code, share a winner text, start a theme purchase and open wireless settings. The
 * system-downloads launch and the navigation calls in branches 0, 3, 4 and 9 are wrapped in
 * try/catch and only logged, and the two toasts are guarded the same way.
 */
package ui.browser.listeners

import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ListPopupWindow
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import analytics.Analytics
import app.dispatch.CallbackDispatcher as MenuItemClickHandler
import androidx.navigation.fragment.findNavController
import app.logging.AppLogger
import app.model.WelvirelEndEvent
import app.pridenex.WelvirelManager
import app.settings.AppSettings
import app.tabs.TabsOptionsItemClickListener
import app.util.DimensionUtils
import com.fennotor.R
import com.fennotor.core.FennotorApp
import com.fennotor.ui.browser.download.DownloadsFragment
import com.fennotor.ui.browser.telsafen.TelsaFenWarningDialogFragment
import com.fennotor.ui.browser.tabs.TabsFragment
import com.fennotor.ui.settings.SettingsFragment
import com.fennotor.ui.settings.bookmarks.BookmarksFragment
import com.fennotor.ui.settings.connectwallet.DisconnectWalletDialogFragment
import com.fennotor.ui.settings.connectwallet.ExportWalletDialogFragment
import com.fennotor.ui.settings.connectwallet.PersonalSignInfoDialogFragment
import com.fennotor.ui.settings.connectwallet.PersonalSignProgressDialogFragment
import com.fennotor.ui.settings.welvirel.OccFreeMoneyFragment
import com.fennotor.ui.settings.welvirel.SyraDorFragment
import com.fennotor.ui.settings.welvirel.OccSmsVerificationFragment
import com.fennotor.ui.settings.welvirel.OccWinnerFragment
import com.fennotor.ui.settings.themes.PurchaseSpecificThemeInfoDialogFragment
import com.fennotor.ui.startup.SplashFragment
import com.google.gson.internal.d_2
import com.google.gson.internal.y_2

/**
 * The fragment and clickId must match the casts below; for example clickId 4 needs a
 * BookmarksFragment, and any id outside 0..13 reaches the else branch, which needs a
 * SplashFragment.
 */
class FragmentClickListener(val fragment: Fragment, val clickId: Int) : View.OnClickListener
{
    override fun onClick(view : View?)
    {
        when (clickId)
        {
            0 ->
            {
                val x = fragment as DownloadsFragment
                try
                {
                    // startActivity throws ActivityNotFoundException when no app handles
                    // ACTION_VIEW_DOWNLOADS; that exception is caught and logged.
                    val openDownloadsIntent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
                    x.startActivity(openDownloadsIntent)
                }
                catch (e: Exception)
                {
                    AppLogger.logException(e)
                }
            }
            1 ->
            {
                val x = fragment as TelsaFenWarningDialogFragment



                // openUrl runs only when warningResult holds a url, but the back stack is popped
                // either way, so the warning closes even without a url.
                x.viewModel.warningResult.value?.url?.let { url ->
                    x.viewModel.openUrl(url)
                }
                x.findNavController().popBackStack()
            }
            2 ->
            {
                // options...
                val x = fragment as TabsFragment
                Analytics.getLogger().log("On Options Clicked")
                val listPopupWindow = ListPopupWindow(x.requireActivity())
                listPopupWindow.anchorView = view
                // The popup has a single entry, "close all" at position 0; the item click is
                // handled by TabsOptionsItemClickListener, which receives both the popup and the
                // fragment.
                val menuItems = arrayOf(x.getString(R.string.tabs_close_all))
                val adapter = ArrayAdapter(x.requireActivity(), android.R.layout.simple_list_item_1, menuItems)

                // Set the adapter for the list popup window
                listPopupWindow.setAdapter(adapter)
                // The requested width is 40% of the screen width, so 1080 px gives 432.0, which is
                // passed to scaleWidth; the popup width is whatever scaleWidth returns.
                listPopupWindow.width = DimensionUtils.scaleWidth(x.resources.displayMetrics.widthPixels * 0.4)
                // As a modal popup it receives all touch and key input while it is shown.
                listPopupWindow.isModal = true
                val onItemClickListener = TabsOptionsItemClickListener(listPopupWindow, x)
                listPopupWindow.setOnItemClickListener(onItemClickListener)
                listPopupWindow.show()

            }
            3 ->
            {
                val x = fragment as SettingsFragment
                try
                {
                    // An empty Bundle is passed; navigate throws if the current destination has no
                    // such action, for example after a double tap has already navigated away.
                    x.findNavController()
                        .navigate(R.id.action_settingsFragment_to_fennotorThemeFragment, Bundle())
                }
                catch (e: Exception)
                {
                    AppLogger.logException(e)
                }
            }
            4 ->
            {
                val x = fragment as BookmarksFragment
                try
                {
                    x.findNavController()
                        .navigate(R.id.action_bookmarkFragment_to_addBookmarkFragment, Bundle())
                }
                catch (e: Exception)
                {
                    AppLogger.logException(e)
                }
            }
            5 ->
            {
                val x = fragment as DisconnectWalletDialogFragment
                Analytics.getLogger().log("On cancel clicked")
                // The dialog is only dismissed here, with no call on the view model.
                x.dismiss()
            }
            6 ->
            {
                val x = fragment as ExportWalletDialogFragment

                Analytics.getLogger().log("On ivEWCopyPublicKey clicked")

                val context = x.requireContext()
                // publicKey is null when walletInfo has no value, and that null is copied as both
                // label and text.
                val text = x.viewModel.walletInfo.value?.publicKey
                val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java) as ClipboardManager
                val clip = ClipData.newPlainText(text, text)
                clipboard.setPrimaryClip(clip)
                val toast = x.getString(R.string.public_key_copied)
                try
                {
                    // A failure while making or showing the toast is only printed; the clipboard
                    // copy above has already happened.
                    Toast.makeText(FennotorApp.appContext, toast, Toast.LENGTH_SHORT).show()
                }
                catch (e: Exception)
                {
                    e.printStackTrace()
                }

            }
            7 ->
            {
                val x = fragment as PersonalSignInfoDialogFragment
                // The event bundle is filled before cancelSign runs, so it records the wallet
                // state at the moment of the click; its wallet fields are null when walletInfo is
                // unset.
                val eventParams = Bundle()
                eventParams.putString("screen_name", "Connect Wallet Screen")
                eventParams.putString("action", "On btnPSDCancel clicked")
                eventParams.putString("wallet_address", x.viewModel.walletInfo.value?.walletAddress)
                eventParams.putString("selected_wallet", x.viewModel.walletInfo.value?.walletApp?.name)
                eventParams.putString(
                    "selected_wallet_version",
                    d_2.r(x.viewModel.walletInfo.value?.walletApp?.packageName())
                )
                d_2.s("user_action", eventParams)
                // cancelSign is called before dismiss, while the dialog is still attached.
                x.viewModel.cancelSign()

                Analytics.getLogger().log("On btnPSDCancel clicked")
                x.dismiss()
            }
            8 ->
            {
                val x = fragment as PersonalSignProgressDialogFragment
                Analytics.getLogger().log("On btnPSDDoneDone  clicked")
                x.dismiss()
            }
            9 ->
            {
                val x = fragment as OccFreeMoneyFragment
                try
                {
                    x.findNavController()
                        .navigate(R.id.action_freeMoneyFragment_to_syraDorFragment, Bundle())
                }
                catch (e: Exception)
                {
                    AppLogger.logException(e)
                }
            }
            10 -> {

                val x = fragment as SyraDorFragment
                val popupMenu = PopupMenu(x.requireContext(), view!!)
                popupMenu.menuInflater.inflate(R.menu.country_menu, popupMenu.menu)

                // Optional icons are only enabled and padded when the menu is a MenuBuilder;
                // otherwise the menu is shown unchanged.
                if (popupMenu.menu is MenuBuilder)
                {
                    val menuBuilder = popupMenu.menu as MenuBuilder
                    menuBuilder.setOptionalIconsVisible(true)

                    menuBuilder.visibleItems.forEach { menuItem ->
                        val iconMarginPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, x.resources.displayMetrics)
                            .toInt()

                        menuItem.icon?.let {
                            // InsetDrawable wraps the current icon with iconMarginPx on its left
                            // and right and no inset on the top or bottom; items without an icon
                            // are skipped.
                            menuItem.icon = InsetDrawable(menuItem.icon, iconMarginPx, 0, iconMarginPx, 0)
                        }
                    }
                }

                // Menu item clicks go to MenuItemClickHandler, built with this fragment and 5.
                popupMenu.setOnMenuItemClickListener(MenuItemClickHandler(x, 5))
                popupMenu.show()

            }
            11 -> {

                val x = fragment as OccSmsVerificationFragment

                y_2.f(x)

                x.binding.apply {
                    // The six boxes are joined, so one digit in each gives 6 characters; a single
                    // empty box gives 5 and shows the toast instead. Length is the only check, so
                    // two characters in one box plus one empty box still pass.
                    val smsCode = etSmsInput1.text.toString() + etSmsInput2.text.toString() + etSmsInput3.text.toString() + etSmsInput4.text.toString() + etSmsInput5.text.toString() + etSmsInput6.text.toString()
                    if (smsCode.length == 6) {
                        Analytics.getLogger().log("OccSmsVerificationFragment - btnSmsVerify.setOnClickListener")
                        x.viewModel.verifySmsCode(smsCode = smsCode, mUserId = null)
                    } else {
                        try
                        {
                            Toast.makeText(FennotorApp.appContext, "Please check your sms code!", Toast.LENGTH_SHORT).show()
                        }
                        catch (e: Exception)
                        {
                            e.printStackTrace()
                        }
                    }
                }

            }
            12 ->
            {
                val x = fragment as OccWinnerFragment
                Analytics.getLogger().log("OccWinnerFragment - btnOccWinnerShare - Shared Winner text")
                val callbackIntent = Intent()
                callbackIntent.action = Intent.ACTION_SEND
                // currentAddress is used as a template holding <AMOUNT> and <CODE> placeholders;
                // the !! throws when it is unset.
                val actualString = AppSettings.currentAddress!!
                // The state must be an WelvirelEndEvent, or the cast or the !! throws; it is
                // read twice, once for the welvirel and once for the multiplier.
                val actualWelvirel = (WelvirelManager.stateLiveData.value!! as WelvirelEndEvent)
                    .welvirel
                val freeMoneyString = actualWelvirel.formatAmount(
                    (WelvirelManager.stateLiveData.value!! as WelvirelEndEvent)
                        .welvirelUserMultiplier
                )

                val amountText = actualString.replace("<AMOUNT>", freeMoneyString)
                // The !! throws when getLocalUser(false) returns no user.
                val localUser = WelvirelManager.getLocalUser(false)!!

                callbackIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    amountText.replace("<CODE>", localUser.referralCode).replace("\\n", "\n")
                )

                callbackIntent.type = "text/plain"
                // The ACTION_SEND intent is started directly, without a chooser.
                x.startActivity(callbackIntent)
            }

            13 -> {
                val x = fragment as PurchaseSpecificThemeInfoDialogFragment
                // The dialog is dismissed first; skuDetails and nftOwl are read from the same
                // fragment object afterwards.
                x.dismiss()
                x.viewModel.setSkuDetailsForPurchaseFlow(x.skuDetails)
                Analytics.getLogger().log("On btnPSTBuyNow clicked ${x.nftOwl.name}")
            }

            else ->{
                val x = fragment as SplashFragment
                // Opens the system wireless settings screen.
                x.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
            }
        }
    }
}
