/*
 * Runs a browser screen built around one WebView. onCreateView inflates the binding, configures
 * the WebView settings and a rewritten user agent, and hands the WebView to the shared
 * BrowserViewModel. It then subscribes observers and listeners that route UI events back into this
 * fragment. Navigation, errors, icons and progress flow from the two nested client classes into
 * the view model's clientListener, while popups and fullscreen video are handled inside the chrome
 * client. Long presses open an action dialog built from a WebView hit test, and downloads pass
 * through a storage permission request on older Android versions, parking the URL in
 * pendingDownloadUrl until the result arrives. Every helper reaches views through the lateinit
 * binding, so none may run before onCreateView has assigned it.
 */
package com.fennotor.ui.browser

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.preference.PreferenceManager
import com.fennotor.R
import com.fennotor.core.FennotorApp
import com.fennotor.repository.db.FennotorDatabase
import com.fennotor.ui.FennotorHomeActivity
import account.AccountServices
import adapter.SuggestionAdapter
import appdata.KDAppData
import base.BaseFragment
import app.browser.menu.BackPressCallback
import app.browser.menu.FennotorClickListener
import app.browser.menu.FennotorObserver
import app.browser.menu.BrowserClickListener
import app.browser.menu.BrowserObserver
import app.browser.menu.ContactActionClickListener
import app.browser.menu.ContextMenuGroups
import app.browser.menu.ContextMenuItem
import app.browser.menu.DownloadStartListener
import app.browser.menu.FragmentErrorHandler
import app.browser.menu.OpenSettingsDirections
import browserui.RefreshListener
import app.browser.menu.RegisterTextLayoutListener
import app.browser.menu.SearchFocusListener
import app.browser.menu.SystemUiVisibilityListener
import app.browser.menu.TapBarScrollListener
import app.databinding.MainBinding
import app.util3.CommonHelpers
import app.launch.LaunchAction
import app.launch.LinkResolver
import app.logging.AppLogger
import analytics.Analytics
import app.model.LongPressTarget
import com.google.gson.internal.d_2
import com.google.gson.internal.y_2
import browser.viewmodel.BrowserViewModel
import browser.viewmodel.LoadState
import app.ticker.LongPressDialogTitleView
import app.ticker.TickerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * showBanner is only reported through isBannerEnabled; the footer ticker and toolbar set up in
 * onCreateView depend on a stored preference instead.
 */
class FennotorFragment(private val showBanner: Boolean = false) : BaseFragment() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /** Shares a page (the owl menu's Share). */
    fun shareAppLink(url: String) = sharePage(url)

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: MainBinding
    /**
     * Written only when a permission request starts, and read by the permission callback so the
     * URL survives the round trip through the system dialog.
     */
    private var pendingDownloadUrl: String? = null

    /**
     * Scoped to the homenavigation graph, so every destination in that graph shares this instance
     * and the WebView reference stored on it.
     */
    val viewModel: BrowserViewModel by navGraphViewModels(R.id.homenavigation)

    override fun isBannerEnabled(): Boolean {
        return showBanner
    }

    /**
     * Drives the suggestion list from the address field; it is a field so the same instance can be
     * added and removed elsewhere.
     */
    @JvmField val urlTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Only edits made while the field has focus count, so text written into the field
            // while it is unfocused neither opens suggestions nor changes the page state.
            if (binding!!.urlInput.isFocused) {
                // Empty input, for example after the field is cleared, hides the list instead of
                // asking for suggestions for an empty string.
                if (s == null || s.isEmpty()) {
                    viewModel.updatePageState(LoadState.FocusNEmpty)
                    hideSuggestions()
                } else {
                    viewModel.updatePageState(LoadState.FocusNFilled)
                    viewModel.getSuggestions(s.toString())
                }
            }
        }
    }

    /**
     * Each edit restarts the page search with the whole current text; an empty string removes the
     * highlights.
     */
    @JvmField val findTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val findString = s.toString()
            binding!!.wvFennotor.findAllAsync(findString)
        }
    }
    /**
     * Closes find-in-page. setText(null) runs while the watcher is still attached, so the watcher
     * also searches for an empty string. The watcher and find listener are detached last, so later
     * edits to the field no longer search the page.
     */
    fun clearFindState() {
        binding!!.rootLayout.visibility = View.GONE
        binding!!.findInput.setText(null)
        binding!!.wvFennotor.findAllAsync("")
        binding!!.findInput.removeTextChangedListener(findTextWatcher)
        binding!!.wvFennotor.setFindListener(null)
    }

    /**
     * Navigates with the action built by OpenSettingsDirections from the current URL, title and
     * favicon; any exception during lookup or navigation is logged and the method returns without
     * navigating.
     */
    fun saveCurrentPage() {
        try {
            val navController = findNavController()
            val url = binding!!.wvFennotor.url
            val title = binding!!.wvFennotor.title
            val icon = binding!!.wvFennotor.favicon
            val action = OpenSettingsDirections(
                url,
                title,
                icon
            )
            navController.navigate(
                action
            )
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
    }

    /**
     * Besides hiding the view, submitting a null list drops the old entries from the adapter; the
     * nullable cast turns a missing adapter into a no-op.
     */
    fun hideSuggestions() {
        binding!!.suggestionsList.visibility = View.GONE
        (binding!!.suggestionsList.adapter as SuggestionAdapter?)?.submitList(null)
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. If the permission is denied nothing happens, and the URL
     * stays in pendingDownloadUrl.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            pendingDownloadUrl?.let { url ->
                continueToDownload(url)
            }
        }
    }

    /**
     * On Android 9 (API 28) and below, writing to shared storage needs WRITE_EXTERNAL_STORAGE, so
     * the URL is parked and the system prompt shown; newer versions download at once.
     */
    fun downloadOrRequestPermission(url: String) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            pendingDownloadUrl = url
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            continueToDownload(url)
        }
    }

    /**
     * The file is fetched on the IO dispatcher; the follow-up switches to the main thread because
     * WebView methods may only be called there.
     */
    fun continueToDownload(url: String) {
        y_2.j(this, FennotorApp.getRef()!!.getString(R.string.wv_file_download_started))
        CoroutineScope(Dispatchers.IO).launch {
            try {
                CommonHelpers().downloadFile(url)
                withContext(Dispatchers.Main) {
                    // The tab is closed only when its WebView has neither back nor forward
                    // history, for example a tab opened just for this download link.
                    if (!binding!!.wvFennotor.canGoBack()) {
                        if (!binding!!.wvFennotor.canGoForward()) {
                            viewModel.closeTab()
                        }
                    }
                }
            } catch (e: Exception) {
                AppLogger.logException(e)
                // Every exception is logged, but only these two types also record the URL and
                // error details and tell the user the address is not supported; other exceptions
                // end after logging.
                if (e is IllegalArgumentException || e is SecurityException) {
                    Analytics.getLogger().log("File download - $url")
                    Analytics.getLogger().log("File download - ${e.javaClass} - Exception - ${e.message}")
                    val bundle = Bundle()
                    bundle.putString("screen_name", "Fennotor Fragment")
                    bundle.putString("error", "${e.javaClass} - Exception - ${e.message}")
                    bundle.putString("url", url)
                    d_2.s("error_catch", bundle)

                    y_2.j(this@FennotorFragment, "Url address for the file is not supported!!!")
                }
            }
        }
    }

    fun sharePage(url: String) {
        // When KDAppData.userAccount is null the referral part is an empty string, so the shared
        // text carries only the URL in the share_page_share_text format.
        val referralText = if (KDAppData.userAccount == null) {
            ""
        } else {
            getString(R.string.use_the_referral_code_s, KDAppData.userAccount!!.referralCode)
        }
        val text = getString(
            R.string.share_page_share_text,
            url,
            referralText
        )
        shareText(text)
    }

    /**
     * Sends any plain text, not only URLs, through the system ACTION_SEND chooser flow;
     * startActivity throws ActivityNotFoundException if no app accepts it.
     */
    fun shareText(url: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, url)
        intent.type = "text/plain"
        startActivity(intent)

    }

    /**
     * requestFocusNodeHref fills the message's data bundle with url, title and src keys for the
     * last tapped node, and the bundle is read right after the request. Handler() binds to the
     * calling thread's Looper, so this must run on a thread that has one, such as the main thread.
     */
    fun getFocusedNodeTitle(): String? {
        val getLinkTitle = Handler()
        val m: Message = getLinkTitle.obtainMessage()
        binding!!.wvFennotor.requestFocusNodeHref(m)
        return m.data.getString("title")
    }

    /**
     * Same lookup as getFocusedNodeTitle, returning the anchor's url key instead of its title.
     */
    fun getFocusedNodeUrl(): String? {
        val getLinkUrl = Handler()
        val m: Message = getLinkUrl.obtainMessage()
        binding!!.wvFennotor.requestFocusNodeHref(m)
        return m.data.getString("url")
    }

    /**
     * Builds a LongPressTarget from the WebView hit test and shows an AlertDialog of actions; the
     * platform menu passed in is left empty.
     */
    override fun onCreateContextMenu(menu: ContextMenu, view: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        val result = binding!!.wvFennotor.hitTestResult
        val context = requireContext()

        val target = when (result.type) {
            // In Image
            WebView.HitTestResult.IMAGE_TYPE -> {
                // For a plain image, the hit test extra is the image source, used both as the
                // target URL and as its imageUrl.
                LongPressTarget(getFocusedNodeTitle(), result.extra!!, result.type, result.extra)
            }

            // In Link on Image
            WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> {
                // For a linked image, the anchor href comes from the focused node; if that lookup
                // gives null, the URL falls back to the image source, while imageUrl remains the
                // source.
                LongPressTarget(getFocusedNodeTitle(), getFocusedNodeUrl() ?: result.extra!!, result.type, result.extra)
            }

            else -> {
                getFocusedNodeUrl()
                // Phone, email and plain link hits carry their number, address or href in extra; a
                // null extra becomes an empty URL, and no image is recorded.
                LongPressTarget(getFocusedNodeTitle(), result.extra ?: "", result.type, null)
            }
        }

        // Maps the chosen menu item to its effect on target. Any exception, such as no app
        // handling one of the intents, is logged and does not propagate.
        val clickListener = ContextMenuGroups.ItemSelectedListener { target, action ->
            AppLogger.logError("Target: ${target}")
            AppLogger.logError("Action: ${action}")
            try {
                when (action) {
                    ContextMenuItem.BackToTheLink -> {
                        viewModel.openUrl(target.url)
                    }
                    ContextMenuItem.CopyTheLinkText -> {
                        val clipboard = ContextCompat.getSystemService(requireActivity(), ClipboardManager::class.java) as ClipboardManager
                        val clip = ClipData.newPlainText(target.title, target.title)
                        clipboard.setPrimaryClip(clip)
                        y_2.j(this, "Link text has been copied!")
                    }
                    ContextMenuItem.CopyTheLinkAddress -> {
                        val clipboard = ContextCompat.getSystemService(requireActivity(), ClipboardManager::class.java) as ClipboardManager
                        val clip = ClipData.newPlainText(target.url, target.url)
                        clipboard.setPrimaryClip(clip)
                        y_2.j(this, "Link address has been copied!")
                    }
                    ContextMenuItem.DownloadTheLink -> {
                        downloadOrRequestPermission(target.url)
                    }
                    ContextMenuItem.ShareTheLink -> {
                        sharePage(target.url)
                    }
                    ContextMenuItem.BackToTheImage -> {
                        // Image actions do nothing when the target has no imageUrl, which is the
                        // case for every target built in the else branch above.
                        target.imageUrl?.let {
                            viewModel.openUrl(it)
                        }
                    }
                    ContextMenuItem.CopyTheImageAddress -> {
                        val clipboard = ContextCompat.getSystemService(requireActivity(), ClipboardManager::class.java) as ClipboardManager
                        val clip = ClipData.newPlainText(target.imageUrl, target.imageUrl)
                        clipboard.setPrimaryClip(clip)
                        y_2.j(this, "Image address has been copied!")
                    }
                    ContextMenuItem.DownloadTheImage -> {
                        target.imageUrl?.let {
                            downloadOrRequestPermission(it)
                        }
                    }
                    ContextMenuItem.ShareTheImage -> {
                        target.imageUrl?.let {
                            shareText(it)
                        }
                    }
                    ContextMenuItem.SendEmail -> {
                        val intent = Intent(Intent.ACTION_SENDTO).apply {
                            data = Uri.parse("mailto:")
                            // EXTRA_EMAIL expects an array of addresses; for an email hit the
                            // stored url is the bare address.
                            putExtra(Intent.EXTRA_EMAIL, arrayOf(target.url))
                        }
                        startActivity(intent)
                    }
                    ContextMenuItem.AddEmailToContact -> {
                        val addToContactIntent = Intent(Intent.ACTION_INSERT_OR_EDIT).apply {
                            type = ContactsContract.Contacts.CONTENT_ITEM_TYPE
                            putExtra(ContactsContract.Intents.Insert.EMAIL, target.url)
                        }
                        startActivity(addToContactIntent)
                    }
                    ContextMenuItem.CopyTheMailAddress -> {
                        val clipboard = ContextCompat.getSystemService(requireActivity(), ClipboardManager::class.java) as ClipboardManager
                        val clip = ClipData.newPlainText(target.url, target.url)
                        clipboard.setPrimaryClip(clip)
                        y_2.j(this, "Mail address has been copied!")
                    }
                    ContextMenuItem.CallTheNumber -> {
                        // Uri.fromParts encodes the number as the scheme-specific part, so
                        // characters such as '#' are escaped instead of being read as a fragment.
                        val callIntent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", target.url, null))
                        startActivity(callIntent)
                    }
                    ContextMenuItem.SendSMS -> {
                        // The sms scheme with ACTION_VIEW opens a messaging app addressed to the
                        // number.
                        val smsIntent = Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", target.url, null))
                        startActivity(smsIntent)
                    }
                    ContextMenuItem.AddPhoneToContact -> {
                        val addToContactIntent = Intent(Intent.ACTION_INSERT_OR_EDIT).apply {
                            type = ContactsContract.Contacts.CONTENT_ITEM_TYPE
                            putExtra(ContactsContract.Intents.Insert.PHONE, target.url)
                        }
                        startActivity(addToContactIntent)
                    }
                    ContextMenuItem.CopyThePhoneNumber -> {
                        val clipboard = ContextCompat.getSystemService(requireActivity(), ClipboardManager::class.java) as ClipboardManager
                        val clip = ClipData.newPlainText(target.url, target.url)
                        clipboard.setPrimaryClip(clip)
                        y_2.j(this, "Phone number has been copied!")
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                AppLogger.logException(e)
            }
        }

        AppLogger.logError("LongPressTarget: ${target}")
        val items = mutableListOf<ContextMenuItem>()
        // Hit types not listed here, such as editable text or unknown areas, leave the list empty,
        // so no dialog is shown.
        when (target.type) {
            // In Device
            WebView.HitTestResult.PHONE_TYPE -> items.addAll(ContextMenuGroups.phoneActions)

            // In Mail
            WebView.HitTestResult.EMAIL_TYPE -> items.addAll(ContextMenuGroups.mailActions)

            // In Image
            WebView.HitTestResult.IMAGE_TYPE -> items.addAll(ContextMenuGroups.imageActions)

            // In Link Options
            WebView.HitTestResult.SRC_ANCHOR_TYPE -> items.addAll(ContextMenuGroups.linkActions)

            // In Link on Image
            WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> items.addAll(ContextMenuGroups.linkAndImageActions)
        }
        if(items.size > 0) {
            // Labels are built from items in order, so the dialog row at position i corresponds to
            // items[i].
            AlertDialog.Builder(context)
                .setItems(items.map { it.label }.toTypedArray(), ContactActionClickListener(clickListener, target, items))
                .setCustomTitle(LongPressDialogTitleView(context, target))
                .show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Analytics.getLogger().log("Fennotor Fragment Creation - Begin - KDAppData.current: ${KDAppData.current?.value}")

        viewModel.database = FennotorDatabase.provider.getDatabase()
        binding = MainBinding.inflate(inflater, null, false)
        // With viewLifecycleOwner as owner, LiveData expressions in the layout stop updating when
        // the view is destroyed, even while the fragment itself lives on.
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.viewModel = viewModel

        //Web View Properties
        binding!!.wvFennotor.webViewClient = CustomWebViewClient(viewModel.clientListener)
        // Both clients share viewModel.clientListener, so navigation, error, progress and icon
        // events all land in one listener.
        binding!!.wvFennotor.webChromeClient = CustomWebChromeClient(requireActivity() as FennotorHomeActivity,viewModel.clientListener)

        binding!!.wvFennotor.settings.javaScriptEnabled = true
        binding!!.wvFennotor.settings.domStorageEnabled = true

        //Pop-up
        binding!!.wvFennotor.settings.javaScriptCanOpenWindowsAutomatically = false
        // Pages may start audio or video without a tap.
        binding!!.wvFennotor.settings.mediaPlaybackRequiresUserGesture = false

        // Cached responses are used only while still valid; expired or missing entries are loaded
        // from the network.
        binding!!.wvFennotor.settings.cacheMode = WebSettings.LOAD_DEFAULT

        // Safe Browsing
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The Safe Browsing setting exists only from API 26 on, hence the version check.
            binding!!.wvFennotor.settings.safeBrowsingEnabled = true
        }

        // Multiple-window support makes window.open calls and target=_blank links reach
        // CustomWebChromeClient.onCreateWindow; with automatic opening disabled above,
        // script-opened windows need a user gesture.
        binding!!.wvFennotor.settings.setSupportMultipleWindows(true)

        binding!!.wvFennotor.setDownloadListener(DownloadStartListener(this))

        // A failure while loading the theme is logged and reported but does not stop the view from
        // being built.
        try {
            viewModel.getCurrentTheme()
        }catch (e: Exception) {
            AppLogger.logException(e)
            Analytics.getLogger().log("Exception on \"viewModel.getCurrentTheme()\" - ${e.message}")

            val bundle = Bundle()
            bundle.putString("screen_name","Fennotor Fragment Screen")
            bundle.putString("error","Exception on \"viewModel.getCurrentTheme()\" - ${e.message}")
            d_2.s("error_catch",bundle)
        }

        val comingSoon = requireContext().getString(R.string.warning_coming_soon)
        // The view model keeps this WebView and the owl animation view, so it can act on them
        // directly.
        viewModel.webView = binding!!.wvFennotor
        viewModel.lottieAnimation = binding!!.lottiOwl

        val callback = BackPressCallback(this)
        // Because the callback is tied to viewLifecycleOwner, it is removed when the view is
        // destroyed, and a recreated view does not stack a second callback.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,callback)

        binding!!.lottiOwl.setFailureListener(FragmentErrorHandler.INSTANCE)

        binding!!.urlInput.onFocusChangeListener = SearchFocusListener(this)
        binding!!.urlInput.addTextChangedListener(urlTextWatcher)

        viewModel.searchInput.observe(viewLifecycleOwner,BrowserObserver(this, 2))
        viewModel.historyItems.observe(viewLifecycleOwner,FennotorObserver(this, 3))
        viewModel.warningResult.observe(viewLifecycleOwner,BrowserObserver(this, 3))

        binding!!.avatarImage.tag = false
        // TapBarScrollListener reads the bar's state from the bar's own tag: false is expanded.
        binding!!.tapBarRoot.tag = false

        binding!!.wvFennotor.setOnScrollChangeListener(TapBarScrollListener(this))

        binding!!.refreshLayout.setOnRefreshListener(RefreshListener(this))

        viewModel.canGoBack.observe(viewLifecycleOwner,FennotorObserver(this, 1))
        viewModel.searchQuery.observe(viewLifecycleOwner,BrowserObserver(this, 4))

        binding!!.actionButton.setOnClickListener(FennotorClickListener(this, 0))

        //User-Agent Header
        val settings = binding!!.wvFennotor.settings
        // Rebuilds the default user agent: the build tag and the Version token are dropped, the
        // Chrome token is kept, the app token is inserted, and the Safari token is reattached. The
        // cuts need " Build/", "AppleWebKit", "Version", "Chrome/" and "Safari" to be present,
        // since indexOf returns -1 for a missing token and substring then throws.
        val uA = binding!!.wvFennotor.settings.userAgentString
        AppLogger.logError("user-agent: \n$uA")
        val firstSlashIndex = uA.indexOf(" Build/")
        val startingBuildString = uA.substring(0,firstSlashIndex)
        val webKitIndex = uA.indexOf("AppleWebKit")
        val versionIndex = uA.indexOf("Version")

        // Runs from AppleWebKit up to, but not including, Version, which removes the Version
        // token.
        val startingAppleString = uA.substring(webKitIndex,versionIndex)

        val chromeIndex = uA.indexOf("Chrome/")
        val lastChromeIndex =
                if(uA.contains("Mobile")) {
                   // indexOf gives the start of "Mobile"; adding 7 covers its six letters and the
                   // following space, so the cut keeps "Mobile ". Without Mobile, the cut stops
                   // right before Safari.
                   uA.indexOf("Mobile") + 7
                }else {
                    uA.indexOf("Safari")
                }

        val endingChromeString = uA.substring(chromeIndex,lastChromeIndex)
        // The closing parenthesis is added back because the cut at " Build/" also removed the end
        // of the platform group. For example, "Mozilla/5.0 (Linux; Android N; M Build/B; wv)
        // AppleWebKit/W (KHTML, like Gecko) Version/V Chrome/C Mobile Safari/W" becomes
        // "Mozilla/5.0 (Linux; Android N; M) AppleWebKit/W (KHTML, like Gecko) Chrome/C Mobile
        // Fennotor/2.0.4 Safari/W".
        val startingString = "$startingBuildString) $startingAppleString$endingChromeString"
        val modifiedUserAgent = "${startingString}Fennotor/2.0.4"
        // lastIndexOf picks the final Safari token, which runs to the end of the string.
        val safariString = uA.substring(uA.lastIndexOf("Safari"),uA.length)
        val userAgentComplete = "${modifiedUserAgent} $safariString"
        AppLogger.logError("user-agent (modified): \n$userAgentComplete")
        settings.userAgentString = userAgentComplete

        // Dispatchers.Main posts the block instead of running it inline, so the saved WebView
        // state is restored only after onCreateView has returned.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            viewModel.getSavedWebviewState()
        }

        viewModel.openingNewTab.observe(viewLifecycleOwner,FennotorObserver(this, 0))
        viewModel.uriToOpen.observe(viewLifecycleOwner,BrowserObserver(this, 0))

        binding!!.closeTab.setOnClickListener(BrowserClickListener(this, 0))

        viewModel.canGoForward.observe(viewLifecycleOwner,BrowserObserver(this, 1))
        viewModel.loading.observe(viewLifecycleOwner,BrowserObserver(this, 1))

        // The transparent scrim and the immediate close make the two drawers act as edge-swipe
        // gestures rather than visible panels. Opening tabPanel goes back, and opening the other
        // drawer goes forward when there is forward history.
        binding!!.drawerLayout.setScrimColor(Color.TRANSPARENT)
        binding!!.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float)  { }
            override fun onDrawerStateChanged(newState: Int)  {
                AppLogger.logError("state: $newState")
                // Closing the drawers as soon as they start settling keeps a drawer from staying
                // open after a swipe is released.
                if(newState == DrawerLayout.STATE_SETTLING)  {
                    binding!!.drawerLayout.closeDrawers()
                }
            }
            override fun onDrawerOpened(drawerView: View) {
                binding!!.drawerLayout.closeDrawers()
                if(drawerView == binding!!.tabPanel) {
                    AppLogger.logError("onDrawerOpened: GO BACK")
                    Analytics.getLogger().log("On back GESTURE")
                    viewModel.goBackIfPossible()
                }else {
                    AppLogger.logError("onDrawerOpened: GO FORWARD")
                    Analytics.getLogger().log("On forward GESTURE")
                    if(viewModel.getFennotor().canGoForward()) {
                        viewModel.getFennotor().goForward()
                    }
                }
            }
            override fun onDrawerClosed(drawerView: View) { }
        })
        viewModel.webViewState.observe(viewLifecycleOwner,FennotorObserver(this, 2))
        // Registering the WebView makes a long press on it call onCreateContextMenu above.
        registerForContextMenu(binding!!.wvFennotor)

        //Banner
        val preferences = PreferenceManager.getDefaultSharedPreferences(FennotorApp.getRef()!!)
        // The preference defaults to true, so the ticker footer and toolbar appear unless the key
        // has been saved as false.
        if(preferences.getBoolean("welvirel_banner",true)) {
            AppLogger.logError("KEY_WELVIREL_BANNER = TRUE")
            Analytics.getLogger().log("OccBanner - KEY_WELVIREL_BANNER = TRUE")
            // With a local welvirel record, the ticker gets the live AccountServices.welvirel
            // value and the view lifecycle owner; otherwise it is built with null and no owner.
            val tickerView = if (AccountServices.getLocalWelvirel() != null) {
                TickerView(requireActivity(), AccountServices.welvirel.value, 24f, 26f, viewLifecycleOwner, true)
            } else {
                TickerView(requireActivity(), null, 24f, 26f)
            }
            // Existing children are removed first, so the footer holds only this ticker.
            binding!!.footerPanel.removeAllViews()
            binding!!.footerPanel.addView(tickerView)

            binding!!.toolbarPanel.visibility = View.VISIBLE
            binding!!.bookmarkIcon.setOnClickListener(BrowserClickListener(this, 1))
            binding!!.toolbarPanel.setOnClickListener(FennotorClickListener(this, 1))

            //Checking user status whether logged in or not
            if (AccountServices.isLoggedIn) {
                //Hiding side panel
                binding!!.sidePanel.visibility = View.GONE

                //Getting accumulator multiplier
                val user = AccountServices.getLocalUser(false)!!
                val multiplier = user.multiplier
                // These are exact comparisons: 2.0 and 3.0 show their badge on shareIcon, and any
                // other value, 1.0 included, hides it.
                if (multiplier == 2.0) {
                    binding!!.shareIcon.visibility = View.VISIBLE
                    binding!!.shareIcon.setImageResource(R.drawable.ic_multiplier_2)
                } else if (multiplier == 3.0) {
                    binding!!.shareIcon.visibility = View.VISIBLE
                    binding!!.shareIcon.setImageResource(R.drawable.ic_multiplier_3)
                } else {
                    binding!!.shareIcon.visibility = View.GONE
                }
            } else {
                binding!!.shareIcon.visibility = View.GONE

                //Showing Side Panel
                binding!!.sidePanel.visibility = View.VISIBLE
                binding!!.sidePanel.addOnLayoutChangeListener(RegisterTextLayoutListener(this))
            }

        }else {
            AppLogger.logError("KEY_WELVIREL_BANNER = FALSE")
            Analytics.getLogger().log("OccBanner - KEY_WELVIREL_BANNER = FALSE")
            binding!!.toolbarPanel.visibility = View.GONE
        }

        return binding!!.root
    }

    /**
     * Clears the stored WebView state value and the offline flag before the base stop handling
     * runs.
     */
    override fun onStop() {
        viewModel.webViewState.value = null

        viewModel.setOffline(false)

        super.onStop()
    }

    /**
     * Only logs the new orientation; no layout or WebView state is changed here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Checks the orientation of the screen
        when(newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                Analytics.getLogger().log("onConfigurationChanged - Landscape")
                AppLogger.logError("Configuration.ORIENTATION_LANDSCAPE")
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                Analytics.getLogger().log("onConfigurationChanged - portrait")
                AppLogger.logError("Configuration.ORIENTATION_PORTRAIT")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        Analytics.getLogger().log("Web Browser Screen onPause")
    }

    override fun onResume() {
        super.onResume()
        // The cast requires the host to be FennotorHomeActivity; the action bar is shown again on
        // every resume.
        val actionBar = (requireActivity() as FennotorHomeActivity).supportActionBar
        actionBar?.show()
        Analytics.getLogger().log("Web Browser Screen Resume")
    }


    /**
     * Forwards WebView navigation callbacks to the view model's listener, which decides URL
     * overrides and intercepted responses.
     */
    class CustomWebViewClient(private val listener: BrowserViewModel.NavigationListener) : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A request without a URL returns false, which lets the WebView load it normally.
            request?.url?.let {
                return listener.shouldOverrideUrl(it)
            }
            return false
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            listener.onReceivedError(request,error)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            url?.let {
                listener.onPageStarted(it)
            }
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            // The base result is discarded; a null from the listener lets the WebView fetch the
            // resource itself.
            super.shouldInterceptRequest(view, request)
            return listener.shouldInterceptRequest(view,request)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            AppLogger.logError("onPageFinished - 725")
            listener.onPageFinished(url)
        }
    }

    /**
     * Forwards progress and icons to the listener, and handles popup windows and fullscreen custom
     * views against the host activity's window.
     */
    class CustomWebChromeClient(
        val activity: FennotorHomeActivity,
        private val listener: BrowserViewModel.NavigationListener) : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            listener.onProgressChanged(newProgress)
        }

        override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
            // Null icons are dropped.
            icon?.let { listener.onReceivedIcon(it) }
        }

        /**
         * customView is non-null only while a fullscreen view is attached to the decor view; the
         * show and hide methods keep it, the callback and the saved visibility in step.
         */
        var customView: View? = null
        private var customViewCallback: WebChromeClient.CustomViewCallback? = null
        private var savedSystemUiVisibility = 0
        /**
         * Hides the status and navigation bars and lays content out behind them; IMMERSIVE keeps
         * the bars hidden until the user swipes in from an edge.
         */
        val fullscreenUiFlags: Int = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE)

        /**
         * The popup WebView never loads the page itself: its client turns the first navigation
         * into a new tab or a URL change on the main listener, and it always returns true. The
         * WebView is handed over through the WebViewTransport in resultMsg, and returning true
         * tells the caller that a window was created.
         */
        override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
            val context = view!!.context
            val newWebView = WebView(context)
            newWebView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?, url: String?
                ): Boolean {
                    // LinkResolver classifies the link using the package manager. UrlAction,
                    // OpenAction, ShareAction and any unmatched result open a new tab, while the
                    // other four action types change the current URL instead.
                    return when(val action = LinkResolver(view!!.context.packageManager).resolve(url)) {
                        is LaunchAction.UrlAction -> {
                            AppLogger.logWarning("Found Web for ${action.url}")
                            listener.onNewTabRequested(url)
                            true
                        }
                        is LaunchAction.BrowseAction -> {
                            AppLogger.logInfo("Found Email for ${action.packageName}")
                            listener.onUrlChanged(Uri.parse(url))
                            true
                        }
                        is LaunchAction.SearchAction -> {
                            AppLogger.logInfo("Found Telephone for ${action.query}")
                            listener.onUrlChanged(Uri.parse(url))
                            true
                        }
                        is LaunchAction.ExternalAction -> {
                            AppLogger.logInfo("Found SMS for ${action.label}")
                            listener.onUrlChanged(Uri.parse(url))
                            true
                        }
                        is LaunchAction.IntentAction -> {
                            AppLogger.logInfo("Found non-http app link for ${action.action}")
                            listener.onUrlChanged(Uri.parse(url))
                            true
                        }
                        is LaunchAction.ComponentsAction -> {
                            AppLogger.logInfo("Found app link for ${action.title}")
                            listener.onUrlChanged(Uri.parse(url))
                            true
                        }
                        is LaunchAction.OpenAction -> {
                            AppLogger.logWarning("Unable to process link type for ${action.path}")
                            listener.onNewTabRequested(url)
                            true
                        }
                        is LaunchAction.ShareAction -> {
                            AppLogger.logWarning("Found SearchQuery for ${action.token}")
                            listener.onNewTabRequested(url)
                            true
                        }
                        else -> {
                            AppLogger.logWarning("Found ELSE for $url")
                            listener.onNewTabRequested(url)
                            true
                        }
                    }
                }
            }
            // resultMsg must carry a WebViewTransport; sendToTarget completes the handoff, after
            // which the popup's first load reaches the client above.
            val transport: WebView.WebViewTransport = resultMsg!!.obj as WebView.WebViewTransport
            transport.setWebView(newWebView)
            resultMsg.sendToTarget()
            return true
        }

        /**
         * The base call runs first. A second call while a view is already shown ends fullscreen
         * and ignores the new view instead of swapping it in.
         */
        override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
            super.onShowCustomView(view, callback)
            AppLogger.logError("onShowCustomView")
            if (customView != null) {
                onHideCustomView()
                return
            }
            customView = view
            // The current flags are saved so onHideCustomView can restore the bars exactly as they
            // were.
            savedSystemUiVisibility = activity.window.decorView.systemUiVisibility
            customViewCallback = callback
            val decorView = activity.window.decorView as FrameLayout
            // -1 is MATCH_PARENT in both directions, so the custom view covers the whole window.
            decorView.addView(customView, FrameLayout.LayoutParams(-1, -1))
            activity.window.decorView.systemUiVisibility = fullscreenUiFlags
            customView!!.setOnSystemUiVisibilityChangeListener(SystemUiVisibilityListener(this))
        }

        override fun onHideCustomView() {
            AppLogger.logError("onHideCustomView")
            val decorView = activity.window.decorView as FrameLayout
            // The view is detached and the flags restored before the page is told through
            // onCustomViewHidden, and the callback is then dropped so it cannot be called twice.
            decorView.removeView(customView)
            customView = null
            activity.window.decorView.systemUiVisibility = savedSystemUiVisibility
            customViewCallback?.onCustomViewHidden()
            customViewCallback = null
        }

    }

}
