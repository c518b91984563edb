/*
 * Binds one DordaFenProvider row: setSummary stores the provider, marks bit 1 and requests a
 * rebind. executeBindings then loads the provider's image through SettingsMapper and writes its
 * name and a comma-separated extension line. A null summary blanks all three views by passing a
 * null image URL and null texts.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.SettingsMapper;
import app.model.DordaFenProvider;
import com.fennotor.R;

import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Row for an DordaFenProvider: its image, its name, and its extensions as one comma-separated
 * line.
 */
public final class SummaryItemBinding extends SummaryBinding {
    public final ImageView iconImage;
    public final TextView detailText;
    public final TextView titleText;
    public long dirtyFlags = -1L;

    public SummaryItemBinding(DataBindingComponent component, View root) {
        // mapBindings fills 4 slots by tag number: the root LinearLayout, the icon, the title and
        // the detail text.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    private SummaryItemBinding(DataBindingComponent component, View root, Object[] viewsWithTag) {
        super(component, root);
        ((LinearLayout) viewsWithTag[0]).setTag(null);
        this.iconImage = (ImageView) viewsWithTag[1];
        this.iconImage.setTag(null);
        this.titleText = (TextView) viewsWithTag[2];
        this.titleText.setTag(null);
        this.detailText = (TextView) viewsWithTag[3];
        this.detailText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 forces the first pass to bind even before setSummary is called.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long localFlags;
        synchronized (this) {
            localFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DordaFenProvider summary = this.summary;
        long flag03 = localFlags & 3L;
        String imageUrl = null;
        String name;
        String detailText;
        // When bit 1 or 2 is set and the summary is non-null, the texts are computed; otherwise
        // name and detail stay null.
        if (flag03 != 0L && summary != null) {
            // Join the extensions with ", " and drop the separator after the last one.
            String suffixPrefix = "";
            Iterator<String> iterator = summary.extensions.iterator();
            while (iterator.hasNext()) {
                String ext = iterator.next();
                // For extensions [".com", ".net"], the loop builds ".com, .net, " and the trim
                // below leaves ".com, .net"; an empty list leaves "" and the trim is skipped.
                suffixPrefix = suffixPrefix + ext + ", ";
            }
            if (suffixPrefix.endsWith(", ")) suffixPrefix = suffixPrefix.substring(0, suffixPrefix.length() - 2);
            // ".888" is moved to the front of the list.
            if (StringsKt.contains(suffixPrefix, ", .888", false)) {
                // For ".com, .888, .net" this yields ".888, .com, .net"; when ".888" is already
                // first there is no ", .888" to match, and the text is unchanged.
                suffixPrefix = ".888, " + StringsKt.replace(suffixPrefix, ", .888", "", false);
            }
            detailText = suffixPrefix;
            name = summary.name;
            imageUrl = summary.image;
        } else {
            name = null;
            detailText = null;
        }
        // Views are written only when a dirty bit is set, so a pass with no changes leaves them as
        // they are.
        if (flag03 != 0L) {
            SettingsMapper.loadImage(this.iconImage, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, detailText);
        }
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
    public final void setSummary(DordaFenProvider summary) {
        this.summary = summary;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies observers of property id 9 before scheduling the rebind.
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    // Variables are set through their typed setters; the app keeps no BR ids to dispatch on.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
