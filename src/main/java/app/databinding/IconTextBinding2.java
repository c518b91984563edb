/*
 * Concrete binding that shows one VpnServer in a flag image and a name label under a root
 * ConstraintLayout. setModel stores the server and sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings takes and clears both bits under the lock, then pushes the server's flag through
 * SettingsMapper.setFlagImage and its name into the text view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.VpnServer;
import app.binding.SettingsMapper;

import com.fennotor.R;

public final class IconTextBinding2 extends BaseIconTextBinding {
  /**
   * Starts with every bit set, so the binding counts as pending until the constructor narrows it
   * to the full-rebind bit 0x2.
   */
  public long mDirtyFlags = -1L;

  public IconTextBinding2(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 is the root, 1 the image and 2 the text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  // The views are mapped once and then handed to the base class.
  private IconTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.iconView.setTag(null);
    this.textView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under R.id.dataBinding so it can be looked up from the view
    // later.
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String iconTextModelFlag = null;
    String iconTextModelName = null;
    VpnServer iconTextModel = this.iconTextModel;
    // Mask 0x3 covers a model change and a full rebind. With a null model both strings stay null,
    // so the flag image and the text are set from null.
    if ((dirtyFlags & 0x3L) != 0) {
          if (iconTextModel != null) {
            // read iconTextModel.flag
            iconTextModelFlag = iconTextModel.flag;
            // read iconTextModel.name
            iconTextModelName = iconTextModel.name;
          }
    }
    if ((dirtyFlags & 0x3L) != 0) {
          SettingsMapper.setFlagImage(this.iconView, iconTextModelFlag);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, iconTextModelName);
    }
  }

  @Override
  public final void setModel(VpnServer Model) {
    this.iconTextModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  // Variables are set through their typed setters; the app keeps no BR ids to dispatch on.
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
