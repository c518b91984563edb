/*
 * Holds typed references to the reviews layout's tab bar, image, rating bar, shimmer container,
 * total text and comment pager, and inflates that layout. It declares setViewModel for the
 * concrete subclass to implement.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennotor.R;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import app.reviews.ReviewsViewModel;

public abstract class ReviewsBinding extends ViewDataBinding {
    /**
     * ReviewsBindingImpl.setViewModel writes this field, and executeBindings and the click
     * callbacks read it; it is null until set.
     */
    public ReviewsViewModel mViewModel;
    public final TabLayout tabLayout;
    public final ImageView imageView;
    public final RatingBar ratingBar;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView totalReviewsText;
    public final ViewPager2 commentsPager;
    public ReviewsBinding(Object bindingComponent, View root, TabLayout tabLayout, ImageView imageView, RatingBar ratingBar, ShimmerFrameLayout shimmerLayout, TextView totalText, ViewPager2 commentPager) {
        // Reserves one local field slot; ReviewsBindingImpl uses it for the view model's loadState
        // LiveData.
        super(bindingComponent, root, 1);
        this.tabLayout = tabLayout;
        this.imageView = imageView;
        this.ratingBar = ratingBar;
        this.shimmerLayout = shimmerLayout;
        // The totalText and commentPager arguments are stored under the longer field names.
        this.totalReviewsText = totalText;
        this.commentsPager = commentPager;
    }

    public abstract void setViewModel(ReviewsViewModel pViewModel);

    public static final int LAYOUT_INDEX = 0;;

    public static ReviewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_weltenex_reviews, root, attachToRoot, null);
    }
}
