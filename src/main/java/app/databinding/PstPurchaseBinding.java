/*
 * Binds an NftThemeOwl purchase model to a title, a total-supply line, an icon and an info
 * paragraph, and hands the buy button to BaseActionButtonBinding. setActionModel stores the model,
 * marks bit 0x1 and requests a rebind. executeBindings takes the bits under the lock and, when the
 * model or initial bit is set, formats all three strings and loads the icon URL.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennotor.R;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.SettingsMapper;
import app.model.NftThemeOwl;
import app.themes.viewmodel.ThemesViewModel;

import java.text.DecimalFormat;

public final class PstPurchaseBinding extends BaseActionButtonBinding {

    public long mDirtyFlags;
    public final ImageView iconView;
    public final TextView infoView;
    public final TextView supplyView;
    public final TextView titleView;
    /**
     * Maps the buy button's id to objs[5], which the constructor passes to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnPSTBuyNow, 5);
    }

    public PstPurchaseBinding(final DataBindingComponent DataBindingComponent, final View root) {
        // Six slots: the root, the four bound views and the buy button.
        this(DataBindingComponent, root, ViewDataBinding.mapBindings(DataBindingComponent, root, 6, null, sViewsWithIds));
    }

    private PstPurchaseBinding(DataBindingComponent DataBindingComponent, View root, Object[] objs) {
        super(DataBindingComponent, root, (MaterialButton) objs[5]);

        this.mDirtyFlags = -1L;
        ((ScrollView)objs[0]).setTag(null);
        this.titleView = (TextView)objs[1];
        this.titleView.setTag(null);
        this.supplyView = (TextView)objs[2];
        this.supplyView.setTag(null);
        this.iconView = (ImageView)objs[3];
        this.iconView.setTag(null);
        this.infoView = (TextView)objs[4];
        this.infoView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // 0x4 falls inside the 0x5 mask tested in executeBindings(), so the first pass fills the views even
            // before any model is set.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String actionIconUrl = null;
        String supplyString = null;
        String infoString = null;
        String titleString = null;
        NftThemeOwl actionModel2 = this.actionModel;
        // 0x5 combines the model bit 0x1 and the initial-bind bit 0x4.
        long modelDirty = dirtyFlags & 0x5L;
        if (modelDirty != 0) {
            String nameString = null;
            int totalSupply2 = 0;

            // With no model the name stays null and the supply 0, yet the strings are still built
            // from those values.
            if (actionModel2 != null) {
                nameString = actionModel2.name;
                totalSupply2 = actionModel2.totalSupply;
                actionIconUrl = actionModel2.nftImageUrl;
            }

            titleString = this.titleView.getResources().getString(R.string.pt_title, nameString);
            // Groups digits in threes with the default locale's separator, so 1234567 becomes
            // "1,234,567" in an English locale.
            String numberString = new DecimalFormat("#,###,###").format(totalSupply2);
            // The name is passed twice, as the first and third format arguments, with the
            // formatted supply between them.
            infoString = this.infoView.getResources().getString(R.string.pt_managed_purchase_info_1, nameString, numberString, nameString);
            supplyString = this.supplyView.getResources().getString(R.string.pt_n_total_supply, numberString);
        }
        // Views are written only when the 0x5 mask matched, so a pass without the model or initial
        // bit leaves them as they are.
        if (modelDirty != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleString);
            TextViewBindingAdapter.setText(this.supplyView, supplyString);
            SettingsMapper.loadImage(this.iconView, actionIconUrl);
            TextViewBindingAdapter.setText(this.infoView, infoString);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets to the initial-bind bit, discarding pending bits, so the next pass rebuilds
            // every view from the current model.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; the model comes only through setActionModel.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final void setActionModel(final NftThemeOwl actionModel) {
        this.actionModel = actionModel;
        synchronized (this) {
            // 0x1 marks the model as changed, which the 0x5 mask in executeBindings() picks up.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setListItem(final ThemesViewModel listItem) {
    }
}
