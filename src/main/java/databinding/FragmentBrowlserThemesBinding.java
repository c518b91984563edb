/*
 * Abstract binding base whose inflate call returns the subclass generated for
 * fragment_fennotor_themes. The constructor fixes the three views for the binding's lifetime,
 * while the view model sits in a plain mutable field that getViewModel reads back.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.fennotor.R;

import app.themes.viewmodel.ThemesViewModel;

/**
 * View holder plus the ThemesViewModel variable that setViewModel supplies.
 */
public abstract class FragmentBrowlserThemesBinding extends ViewDataBinding {
    public ThemesViewModel mViewModel;
    public final LottieAnimationView animationView;
    public final RecyclerView itemList;
    public final ShimmerFrameLayout shimmerLayout;
    public FragmentBrowlserThemesBinding(Object bindingComponent, View root, LottieAnimationView animationView, RecyclerView itemList, ShimmerFrameLayout shimmerLayout) {
        // One observable local field, id 0; an implementation registers no other.
        super(bindingComponent, root, 1);
        this.animationView = animationView;
        this.itemList = itemList;
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setViewModel(ThemesViewModel pViewModel);

    public ThemesViewModel getViewModel() {
        // Null until mViewModel is assigned; nothing in this class sets it.
        return mViewModel;
    }

    public static FragmentBrowlserThemesBinding inflate(LayoutInflater inflater) {
        // No parent is given and attachToParent is false, so the caller must add getRoot() to its
        // container.
        return inflateInternal(inflater, R.layout.fragment_fennotor_themes, null, false, null);
    }

    public static final int LAYOUT_INDEX = 0;;
}
