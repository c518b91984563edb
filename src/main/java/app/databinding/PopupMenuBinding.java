/*
 * Binds a browser popup menu layout and routes its clicks. Setters store a value in the inherited
 * field, set a bit in mDirtyFlags under the object lock and call requestRebind. executeBindings
 * later takes and clears those bits in one locked step, updates the enabled state of the first two
 * icons and, on a full bind, attaches the eight ClickHandlers. A click comes back through
 * _internalCallbackOnClick, which reads popupContent and popupWindow at that moment and calls the
 * matching MenuActionListener method.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennotor.R;

import app.callback.ClickHandler;
import app.browser.menu.MenuActionListener;

/**
 * Popup menu with three icons and five text items. Each view gets its own ClickHandler, whose id
 * picks the MenuActionListener callback in _internalCallbackOnClick.
 */
public final class PopupMenuBinding extends BasePopupBinding implements ClickHandler.ActionHandler {

    /**
     * Views come from the objs array built by mapBindings: index 0 is the root, 1 to 3 the icons
     * and 4 to 8 the text items.
     */
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;

    /**
     * Declared out of order, but clickListenerN is always built with id N, which is the case
     * number handled in _internalCallbackOnClick.
     */
    public final ClickHandler clickListener2;
    public final ClickHandler clickListener1;
    public final ClickHandler clickListener4;
    public final ClickHandler clickListener3;
    public final ClickHandler clickListener6;
    public final ClickHandler clickListener5;
    public final ClickHandler clickListener8;
    public final ClickHandler clickListener7;

    /**
     * Pending-change bits: 0x1 popupWindow, 0x2 enabled flag, 0x4 show flag, 0x8 popupContent,
     * 0x20 full rebind. Outside the constructor it is read and written under synchronized (this).
     */
    public long mDirtyFlags;

    public PopupMenuBinding(final DataBindingComponent dataBindingComponent, final View root) {
        // Nine views are mapped: the root plus the eight menu items, with no includes and no
        // id-only views.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 9, null, null));
    }

    private PopupMenuBinding(final DataBindingComponent dataBindingComponent, final View root, final Object[] objs) {
        super(dataBindingComponent, root);
        // All bits are set while fields are still being assigned, then replaced by 0x20 before the
        // first rebind is requested.
        this.mDirtyFlags = -1L;
        ((LinearLayout)objs[0]).setTag(null);
        this.imageView1 = (ImageView)objs[1];
        this.imageView1.setTag(null);
        this.imageView2 = (ImageView)objs[2];
        this.imageView2.setTag(null);
        this.imageView3 = (ImageView)objs[3];
        this.imageView3.setTag(null);
        this.textView1 = (TextView)objs[4];
        this.textView1.setTag(null);
        this.textView2 = (TextView)objs[5];
        this.textView2.setTag(null);
        this.textView3 = (TextView)objs[6];
        this.textView3.setTag(null);
        this.textView4 = (TextView)objs[7];
        this.textView4.setTag(null);
        this.textView5 = (TextView)objs[8];
        this.textView5.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        // Ids 1 to 8 must match the _internalCallbackOnClick cases and their views in executeBindings(): 1 to 3 are imageView1
        // to imageView3 (back, forward, refresh), 4 to 8 are textView1 to textView5.
        this.clickListener6 = new ClickHandler(this, 6);
        this.clickListener7 = new ClickHandler(this, 7);
        this.clickListener4 = new ClickHandler(this, 4);
        this.clickListener5 = new ClickHandler(this, 5);
        this.clickListener2 = new ClickHandler(this, 2);
        this.clickListener3 = new ClickHandler(this, 3);
        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener8 = new ClickHandler(this, 8);

        synchronized (this) {
            // 0x20 is part of every mask tested in executeBindings(). So the first pass attaches all click
            // listeners and applies any flags that are already non-null.
            this.mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings() rather than running it now.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        // Copying and clearing under one lock means a setter racing with this pass sets its bit
        // for the next pass instead of having it wiped out.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Each flag is read once, so both checks below use the same value even if a setter runs
        // meanwhile.
        final Boolean enabledFlag = this.enabledFlag;
        final Boolean showFlag = this.showFlag;

        // 0x20 marks the initial bind, 0x4 the show flag and 0x2 the enabled flag
        long enabledMask = mDirtyFlags & 0x22L;

        // The show flag drives imageView1 (back). Example: with only 0x4 pending after
        // setShowFlag(false), 0x4 & 0x24 is non-zero, so the back icon is disabled, while 0x4 &
        // 0x22 is 0 and imageView2 stays as it was. A null flag leaves the view untouched.
        if ((mDirtyFlags & 0x24L) != 0) {
            if (showFlag != null) {
                showFlag.booleanValue();
                imageView1.setEnabled(showFlag);
            }
        }

        // Listeners are attached only on a full bind; later flag changes do not reattach them.
        if ((mDirtyFlags & 0x20L) != 0) {
            imageView1.setOnClickListener(clickListener1);
            imageView2.setOnClickListener(clickListener2);
            imageView3.setOnClickListener(clickListener3);
            textView1.setOnClickListener(clickListener4);
            textView2.setOnClickListener(clickListener5);
            textView3.setOnClickListener(clickListener6);
            textView4.setOnClickListener(clickListener7);
            textView5.setOnClickListener(clickListener8);
        }
        // The enabled flag drives imageView2 (forward); a null value again leaves the view as it
        // was.
        if (enabledMask != 0) {
            if (enabledFlag != null) {
                enabledFlag.booleanValue();
                imageView2.setEnabled(enabledFlag);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int index, View imageViewCurrent) {

        switch (index) {
            case 1: {
                final PopupWindow popupWindowCurrent = this.popupWindow;
                final MenuActionListener menuActionListener = this.popupContent;
                boolean hasMenuActionListener = (menuActionListener == null) ? false : true;
                if (hasMenuActionListener) {
                    menuActionListener.onBackClicked(popupWindowCurrent);
                    break;
                }
            }
            case 2: {
                final PopupWindow popupWindowCurrent2 = this.popupWindow;
                final MenuActionListener menuActionListener2 = this.popupContent;
                boolean hasMenuActionListener = (menuActionListener2 == null) ? false : true;
                if (hasMenuActionListener) {
                    menuActionListener2.onForwardClicked(popupWindowCurrent2);
                    break;
                }
            }
            case 3: {
                final PopupWindow popupWindowCurrent3 = this.popupWindow;
                final MenuActionListener menuActionListener3 = this.popupContent;
                boolean hasMenuActionListener = (menuActionListener3 == null) ? false : true;
                if (hasMenuActionListener) {
                    menuActionListener3.onRefreshClicked(popupWindowCurrent3);
                    break;
                }
            }
            case 4: {
                final PopupWindow popupWindowCurrent4 = this.popupWindow;
                final MenuActionListener menuActionListener4 = this.popupContent;
                boolean hasMenuActionListener = (menuActionListener4 == null) ? false : true;
                if (hasMenuActionListener) {
                    menuActionListener4.onNewTabClicked(popupWindowCurrent4);
                    break;
                }
            }
            case 5: {
                final PopupWindow popupWindowCurrent5 = this.popupWindow;
                final MenuActionListener menuActionListener5 = this.popupContent;
                boolean hasMenuActionListener = (menuActionListener5 == null) ? false : true;
                if (hasMenuActionListener) {
                    menuActionListener5.onAddBookmarkClicked(popupWindowCurrent5);
                    break;
                }
            }
            case 6: {
                final PopupWindow popupWindowCurrent6 = this.popupWindow;
                final MenuActionListener menuActionListener6 = this.popupContent;
                boolean hasMenuActionListener = (menuActionListener6 == null) ? false : true;
                if (hasMenuActionListener) {
                    menuActionListener6.onDownloadsClicked(popupWindowCurrent6);
                    break;
                }
            }
            case 7: {
                final PopupWindow popupWindowCurrent7 = this.popupWindow;
                final MenuActionListener menuActionListener7 = this.popupContent;
                boolean hasMenuActionListener = (menuActionListener7 == null) ? false : true;
                if (hasMenuActionListener) {
                    menuActionListener7.onFindInPageClicked(popupWindowCurrent7);
                    break;
                }
            }
            case 8: {
                final PopupWindow popupWindowCurrent8 = this.popupWindow;
                final MenuActionListener menuActionListener8 = this.popupContent;
                boolean hasMenuActionListener = (menuActionListener8 == null) ? false : true;
                if (hasMenuActionListener) {
                    menuActionListener8.onSettingsClicked(popupWindowCurrent8);
                    break;
                }
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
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
    public final void setShowFlag(final Boolean showFlag) {
        this.showFlag = showFlag;
        synchronized (this) {
            // 0x4 is the show flag, tested by the 0x24 mask in executeBindings().
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setEnabledFlag(final Boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
        synchronized (this) {
            // 0x2 is the enabled flag, tested by the 0x22 mask in executeBindings().
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setPopupContent(final MenuActionListener popupContent) {
        this.popupContent = popupContent;
        synchronized (this) {
            // 0x8 is outside every mask tested in executeBindings(), so no view changes. popupContent is read
            // only in _internalCallbackOnClick.
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setPopupWindow(final PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
        synchronized (this) {
            // 0x1 is outside every mask tested in executeBindings(). popupWindow is read only in _internalCallbackOnClick and
            // passed to the menu callback.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(10);
        requestRebind();
    }
}
