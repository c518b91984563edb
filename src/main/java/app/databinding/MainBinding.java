/*
 * Holds typed references to the views of the browser screen layout, inflates that layout and keeps
 * a BrowserViewModel field whose setter the concrete subclass supplies. The constructor stores
 * each view argument under its plain name, then stores eight of them again under the names the
 * browser code uses, so those alias fields share objects with earlier fields. tapBarRoot is not
 * set by the constructor and stays null until something assigns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fennotor.R;
import com.google.android.material.imageview.ShapeableImageView;

import browser.viewmodel.BrowserViewModel;

public abstract class MainBinding extends ViewDataBinding {
    /**
     * This class never sets it; getViewModel returns it as it stands, which is null until it is
     * assigned.
     */
    public BrowserViewModel mViewModel;
    public final ConstraintLayout rootLayout;
    public final LinearLayout toolbarPanel;
    public final DrawerLayout drawerLayout;
    public final EditText urlInput;
    public final EditText searchInput;
    public final LinearLayout tabPanel;
    public final LinearLayout bottomPanel;
    public final ImageView navBackIcon;
    public final ImageView navForwardIcon;
    public final ImageView reloadIcon;
    public final ImageView homeIcon;
    public final ImageView menuIcon;
    public final ImageView bookmarkIcon;
    public final ImageView shareIcon;
    public final ImageView downloadIcon;
    public final ImageView historyIcon;
    public final ImageView settingsIcon;
    public final ShapeableImageView avatarImage;
    public final LinearLayout sidePanel;
    public final LinearLayout footerPanel;
    public final LottieAnimationView loadingAnimation;
    public final ProgressBar progressBar;
    public final RecyclerView itemList;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView statusText;
    public final WebView webView;
    // The same views under the names the browser screen's code uses.
    public final WebView wvFennotor;
    public final LottieAnimationView lottiOwl;
    public final RecyclerView suggestionsList;
    public final EditText findInput;
    public final TextView findCount;
    public final ImageView closeTab;
    public final ShapeableImageView actionButton;
    public final LinearLayout clWelvirelRoot;
    /** The bar above the page (llFennotorTapBarRoot), which hides on scroll; the subclass sets it. */
    public LinearLayout tapBarRoot;
    public MainBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, LinearLayout toolbarPanel, DrawerLayout drawerLayout, EditText urlInput, EditText searchInput, LinearLayout tabPanel, LinearLayout bottomPanel, ImageView navBackIcon, ImageView navForwardIcon, ImageView reloadIcon, ImageView homeIcon, ImageView menuIcon, ImageView bookmarkIcon, ImageView shareIcon, ImageView downloadIcon, ImageView historyIcon, ImageView settingsIcon, ShapeableImageView avatarImage, LinearLayout sidePanel, LinearLayout footerPanel, LottieAnimationView loadingAnimation, ProgressBar progressBar, RecyclerView itemList, SwipeRefreshLayout refreshLayout, TextView titleText, TextView subtitleText, TextView statusText, WebView webView) {
        // Reserves five local field slots for observable registrations.
        super(bindingComponent, root, 5);
        this.rootLayout = rootLayout;
        this.toolbarPanel = toolbarPanel;
        this.drawerLayout = drawerLayout;
        this.urlInput = urlInput;
        this.searchInput = searchInput;
        this.tabPanel = tabPanel;
        this.bottomPanel = bottomPanel;
        this.navBackIcon = navBackIcon;
        this.navForwardIcon = navForwardIcon;
        this.reloadIcon = reloadIcon;
        this.homeIcon = homeIcon;
        this.menuIcon = menuIcon;
        this.bookmarkIcon = bookmarkIcon;
        this.shareIcon = shareIcon;
        this.downloadIcon = downloadIcon;
        this.historyIcon = historyIcon;
        this.settingsIcon = settingsIcon;
        this.avatarImage = avatarImage;
        this.sidePanel = sidePanel;
        this.footerPanel = footerPanel;
        this.loadingAnimation = loadingAnimation;
        this.progressBar = progressBar;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.webView = webView;
        // From here each field aliases an argument already stored above, so a write through either
        // name changes the same view.
        this.wvFennotor = webView;
        // lottiOwl is the loadingAnimation view and suggestionsList is the itemList RecyclerView,
        // so an adapter set through either list name is the one both names see.
        this.lottiOwl = loadingAnimation;
        this.suggestionsList = itemList;
        // findInput and searchInput are one EditText, so reading either returns the same text.
        this.findInput = searchInput;
        // Text set through findCount replaces what subtitleText shows, because both fields are one
        // TextView.
        this.findCount = subtitleText;
        // closeTab is the navBackIcon view, so a click listener set through one name replaces the
        // listener set through the other.
        this.closeTab = navBackIcon;
        // actionButton and avatarImage are one ShapeableImageView.
        this.actionButton = avatarImage;
        // clWelvirelRoot is the toolbarPanel LinearLayout, not a separate root view.
        this.clWelvirelRoot = toolbarPanel;
    }

    /**
     * Inflates R.layout.fragment_web_browser with no binding component.
     */
    public static MainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_web_browser, root, attachToRoot, null);
    }

    /**
     * Returns the field directly; no binding pass is involved.
     */
    public BrowserViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(BrowserViewModel pViewModel);

    public static final int LAYOUT_INDEX = 0;;
}
