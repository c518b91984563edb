/*
 * Binds one LongPressTarget row: setModel stores the model, marks bit 1 and requests a rebind, and
 * executeBindings derives the shown URL, the trimmed title and the icon from the target's type.
 * Types 2 and 4 get a "tel:" or "mailto:" prefix and a fixed 36dp icon. Type 7 loads an image from
 * a URL built around target.url, and types 5 and 8 load target.imageUrl. Any other type clears the
 * image, and the trimmed title line is hidden when it is null or blank. imageView, titleView,
 * subtitleView and model are inherited from IconTextBinding.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.LongPressTarget;
import com.fennotor.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class ContactItemBinding extends IconTextBinding {
    // Bit 1: the model changed; bit 2: everything must be rebound.
    public long dirtyFlags = -1L;

    public ContactItemBinding(DataBindingComponent component, View root) {
        // mapBindings fills 4 slots by tag number alone, so no id map is passed.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    private ContactItemBinding(DataBindingComponent component, View root, Object[] viewsWithTag) {
        super(component, root, (ImageView) viewsWithTag[1], (TextView) viewsWithTag[3], (TextView) viewsWithTag[2]);
        this.imageView.setTag(null);
        ((LinearLayout) viewsWithTag[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
        LongPressTarget target = this.model;
        String itemUrl = null;
        String title = null;
        String safeTitle = null;
        int visibility = 0;
        boolean isEmpty = false;
        long flag03 = localFlags & 3L;
        if (flag03 != 0L) {
            if (target != null) {
                int type = target.type;
                switch (type) {
                    case 2:
                        // For a phone target with url "555 0100", the line shows "tel:555 0100"; a
                        // null url gives "tel:null" through string concatenation.
                        itemUrl = "tel:" + target.url;
                        break;
                    case 4:
                        itemUrl = "mailto:" + target.url;
                        break;
                    default:
                        itemUrl = target.url;
                        break;
                }
                title = target.title;
            }
            // For the title "  Home  ", safeTitle is "Home"; a null model leaves both title and
            // safeTitle null.
            safeTitle = title != null ? title.trim() : null;
            isEmpty = title == null;
            if (flag03 != 0L) {
                // Bit 4 records a non-null title and gates the blank check below; bit 8 records a
                // null title.
                localFlags |= isEmpty ? 8L : 4L;
            }
        }
        boolean suffixPresent = false;
        long flag04 = localFlags & 4L;
        boolean titleVisible = false;
        if (flag04 != 0L) {
            // True when the trimmed title is empty, for example one made only of spaces; a true
            // value leads to the line being hidden.
            titleVisible = (safeTitle != null ? safeTitle.length() : 0) == 0;
        }
        long flag05 = localFlags & 3L;
        if (flag05 != 0L) {
            // A null or blank title sets required, which makes visibility 8 (View.GONE); a title
            // such as "Bob" leaves visibility 0 (View.VISIBLE).
            boolean required = isEmpty || titleVisible;
            if (flag05 != 0L) {
                localFlags |= required ? 32L : 16L;
            }
            if (required) {
                suffixPresent = true;
            }
            visibility = suffixPresent ? 8 : 0;
        }
        if ((localFlags & 3L) != 0L) {
            ImageView imageView = this.imageView;
            // Cancels any Picasso load still aimed at this view, so an earlier request cannot land
            // after the new image is set.
            Picasso.get().cancelRequest(imageView);
            if (target != null) {
                int type = target.type;
                switch (type) {
                    case 4:
                        imageView.setImageResource(R.drawable.ic_email_sign);
                        // Icon size is 36dp in both directions.
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        Context context = imageView.getContext();
                        Resources localResources = context.getResources();
                        DisplayMetrics displayMetrics = localResources.getDisplayMetrics();
                        // Converts 36dp to pixels as densityDpi / 160 * 36, truncated: at 480 dpi
                        // that is 3.0 * 36 = 108 px, and at 160 dpi it is 36 px.
                        layoutParams.width = (int) ((float) displayMetrics.densityDpi / 160.0f * 36.0f);
                        ViewGroup.LayoutParams layoutParams2 = imageView.getLayoutParams();
                        Context context2 = imageView.getContext();
                        Resources localResources2 = context2.getResources();
                        DisplayMetrics displayMetrics2 = localResources2.getDisplayMetrics();
                        layoutParams2.height = (int) ((float) displayMetrics2.densityDpi / 160.0f * 36.0f);
                        break;
                    case 2:
                        imageView.setImageResource(R.drawable.ic_call);
                        ViewGroup.LayoutParams layoutParams3 = imageView.getLayoutParams();
                        Context context3 = imageView.getContext();
                        Resources localResources3 = context3.getResources();
                        DisplayMetrics displayMetrics3 = localResources3.getDisplayMetrics();
                        layoutParams3.width = (int) ((float) displayMetrics3.densityDpi / 160.0f * 36.0f);
                        ViewGroup.LayoutParams layoutParams4 = imageView.getLayoutParams();
                        Context context4 = imageView.getContext();
                        Resources localResources4 = context4.getResources();
                        DisplayMetrics displayMetrics4 = localResources4.getDisplayMetrics();
                        layoutParams4.height = (int) ((float) displayMetrics4.densityDpi / 160.0f * 36.0f);
                        break;
                    case 7: {
                        Picasso loader = Picasso.get();
                        String url = target.url;
                        // The Base64 string is decoded as UTF-8, and each "[URL_PLACEHOLDER]" in
                        // it is replaced with target.url, matching case, to form the URL Picasso
                        // loads.
                        byte[] decodedBytes = Base64.decode("aHR0cHM6Ly93d3cuZ29vZ2xlLmNvbS9zMi9mYXZpY29ucz9zej0xMjgmZG9tYWluX3VybD1bVVJMX1BMQUNFSE9MREVSXQ", 0);
                        RequestCreator request = loader.load(StringsKt.replace(new String(decodedBytes, Charsets.UTF_8), "[URL_PLACEHOLDER]", url, false));
                        // The link icon shows while the image loads and also when the load fails.
                        request.placeholder(R.drawable.ic_link);
                        request.error(R.drawable.ic_link);
                        request.into(imageView, null);
                        break;
                    }
                    case 5:
                    case 8: {
                        Picasso loader2 = Picasso.get();
                        String imageUrl = target.imageUrl;
                        // Types 5 and 8 share this branch and load the target's own imageUrl, with
                        // the same link-icon placeholder and error image.
                        RequestCreator request2 = loader2.load(imageUrl);
                        request2.placeholder(R.drawable.ic_link);
                        request2.error(R.drawable.ic_link);
                        request2.into(imageView, null);
                        break;
                    }
                    default:
                        // Any other type clears the image. A null target skips the switch, so the
                        // view keeps its current image, although the pending load above has
                        // already been cancelled.
                        imageView.setImageDrawable(null);
                        break;
                }
            }
            // titleView gets the prefixed URL and subtitleView gets the trimmed title, whose
            // visibility comes from the checks above.
            TextViewBindingAdapter.setText(this.titleView, itemUrl);
            TextViewBindingAdapter.setText(this.subtitleView, safeTitle);
            this.subtitleView.setVisibility(visibility);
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
    public final void setModel(LongPressTarget model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies observers of property id 14 before scheduling executeBindings.
        notifyPropertyChanged(14);
        this.requestRebind();
    }
}
