package base;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's screens. Each screen overrides the flag that its constructor takes; the
 * screens show or hide the home action bar themselves.
 */
public abstract class BaseFragment extends Fragment {
    public boolean wasDetached;
    private boolean fullScreen;

    public void _$_clearFindViewByIdCache() {
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isFullScreen() {
        return this.fullScreen;
    }

    public boolean isRetainingState() {
        return false;
    }

    public boolean isBannerEnabled() {
        return false;
    }

    public boolean isNavHidden() {
        return false;
    }

    public boolean shouldShowNavigation() {
        return true;
    }

    public boolean withNavigation() {
        return true;
    }

    public boolean isTopLevel() {
        return true;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean usesOwnToolbar() {
        return false;
    }

    public boolean shouldShowToolbar() {
        return true;
    }
}
