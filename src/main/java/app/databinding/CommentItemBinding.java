/*
 * Concrete comment row binding: setComment stores the comment, marks bit 1 dirty and requests a
 * rebind, and executeBindings later copies the comment's initials, image URL, rating and text into
 * the four row views. The dirty bits in dirtyFlags are guarded by synchronizing on the binding,
 * and they are read and cleared in one step before any view is touched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.SettingsMapper;
import com.fennotor.R;
import com.fennotor.repository.network.networkmodel.WelteNexComment;

/**
 * Comment row showing initials, an image, a star rating and the text, all taken from the bound
 * WelteNexComment.
 */
public final class CommentItemBinding extends CommentBinding {
    /**
     * Maps the date view's id to slot 5 of the array that mapBindings fills; slots 0 to 4 hold the
     * root and the tagged row views.
     */
    public static final SparseIntArray viewIdMap;
    public final TextView avatarImage;
    public final ImageView initialsText;
    public final TextView commentText;
    /**
     * Starts at -1 so every bit is set, and the constructor then narrows it to 2; bit 1 marks a
     * new comment and bit 2 a full rebind.
     */
    public long dirtyFlags = -1L;
    public final TextView ratingText;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvTPCommentDate, 5);
    }

    public CommentItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, viewIdMap));
    }

    private CommentItemBinding(DataBindingComponent component, View root, Object[] viewsWithTag) {
        super(component, root, (TextView) viewsWithTag[5]);
        ((LinearLayout) viewsWithTag[0]).setTag(null);
        this.avatarImage = (TextView) viewsWithTag[1];
        this.avatarImage.setTag(null);
        this.initialsText = (ImageView) viewsWithTag[2];
        this.initialsText.setTag(null);
        this.ratingText = (TextView) viewsWithTag[3];
        this.ratingText.setTag(null);
        this.commentText = (TextView) viewsWithTag[4];
        this.commentText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 forces the first executeBindings to fill every view, even before any comment
            // is set.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long localFlags;
        synchronized (this) {
            localFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WelteNexComment comment = this.comment;
        String imageUrl = null;
        String ratingLabel = null;
        String initials = null;
        int rating = 0;
        String commentText = null;
        // Either bit 1 or bit 2 means the whole row is recomputed.
        long flag01 = localFlags & 3L;
        if (flag01 != 0L) {
            if (comment != null) {
                commentText = comment.getText();
                initials = comment.getInitials();
                imageUrl = comment.getImageUrl();
                rating = comment.getRating();
            }
            // The label is built even for a null comment: rating stays 0, and the label becomes
            // "0" followed by the stars plural chosen for 0. For rating 3 it is "3" plus the
            // plural form for 3.
            ratingLabel = rating + this.ratingText.getResources().getQuantityString(R.plurals.stars, rating);
        }
        if (flag01 != 0L) {
            // avatarImage is the TextView that receives the initials, while initialsText is the
            // ImageView that SettingsMapper loads the image URL into.
            TextViewBindingAdapter.setText(this.avatarImage, initials);
            SettingsMapper.loadImage(this.initialsText, imageUrl);
            TextViewBindingAdapter.setText(this.ratingText, ratingLabel);
            TextViewBindingAdapter.setText(this.commentText, commentText);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean hasPending = this.dirtyFlags != 0L;
            return hasPending;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object boundObject, int flag) {
        return false;
    }

    @Override
    public final void setComment(WelteNexComment comment) {
        this.comment = comment;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies observers of property id 4, then schedules executeBindings.
        notifyPropertyChanged(4);
        this.requestRebind();
    }
}
