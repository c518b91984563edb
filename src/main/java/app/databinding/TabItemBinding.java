/*
 * Concrete binding for one tab-list row that shows a TabData item's favicon, thumbnail and title.
 * The setters for the item, the click listener and the view holder each store the value, set their
 * own dirty bit (0x4, 0x2 and 0x1) and request a rebind. Clicks go through two ClickHandler
 * instances that call back into _internalCallbackOnClick.
 */
package app.databinding;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickHandler;
import app.model.TabData;
import app.tabs2.TabListAdapter;

import com.fennotor.R;
import com.fennotor.core.FennotorApp;
import com.google.android.material.imageview.ShapeableImageView;
import com.squareup.picasso.Picasso;

import java.io.File;

public final class TabItemBinding extends com.fennotor.databinding.ItemTabBinding implements ClickHandler.ActionHandler {
  public final ClickHandler cardClickListener;
  public final ClickHandler menuClickListener;

  public final LinearLayout rowLayout;
  public final TextView titleText;

  public long mDirtyFlags = -1L;

  public TabItemBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots with no id map: 0 is the root LinearLayout, 1 rowLayout and 3 titleText, while 2,
    // 4 and 5 are the image views passed to the base class.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }

  // The views are mapped once and then handed to the base class.
  private TabItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[4]
        , (ImageView) bindings[2]
        , (ShapeableImageView) bindings[5]
        );
    this.ivPrimary.setTag(null);
    this.ivSecondary.setTag(null);
    this.ivThumbnail.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.rowLayout = (LinearLayout) bindings[1];
    this.rowLayout.setTag(null);
    this.titleText = (TextView) bindings[3];
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The source ids here are the ones _internalCallbackOnClick switches on: 2 is the close image
    // (onTabClicked with the holder, which the tabs screen closes) and 1 the card (onTabClosed,
    // which the tabs screen opens).
    cardClickListener = new ClickHandler(this, 2);
    menuClickListener = new ClickHandler(this, 1);
    synchronized (this) {
      // Only the full-rebind bit 0x8 attaches the click listeners, so they are set on the first
      // pass and again after invalidateAll.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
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
    TabData item = this.item;
    // Mask 0xc is the item bit 0x4 plus the full-rebind bit 0x8. Listener changes (0x1 and 0x2)
    // skip the image and text work, because the click callback reads those fields itself.
    long itemDirtyFlags = dirtyFlags & 0xcL;
    String itemFavIconFileName;
    String itemTitle;
    if (itemDirtyFlags != 0 && item != null) {
      // read item.favIconFileName
      itemFavIconFileName = item.getFavIconFileName();
      // read item.title
      itemTitle = item.getTitle();
    } else {
      itemFavIconFileName = null;
      itemTitle = null;
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.ivPrimary.setOnClickListener(cardClickListener);
      this.rowLayout.setOnClickListener(menuClickListener);
    }
    if (itemDirtyFlags != 0) {
      ImageView favIconView = this.ivSecondary;
      // The favicon is read from favs/<name> under the app's files directory. A null name, which
      // includes the case of a null item, falls back to the ic_earth drawable.
      if (itemFavIconFileName != null) {
        Picasso imageLoader = Picasso.get();
        Context context = FennotorApp.appContext;
        File filesDir = context.getFilesDir();
        File file = new File(filesDir, "favs/" + itemFavIconFileName);
        Uri uri;
        // If building the Uri throws, the load still goes ahead with a null Uri.
        try {
          uri = Uri.fromFile(file);
        } catch (Exception e) {
          uri = null;
        }
        imageLoader.load(uri).into(favIconView, null);
      } else {
        favIconView.setImageResource(R.drawable.ic_earth);
      }
      ShapeableImageView thumbnailView = this.ivThumbnail;
      if (item != null) {
        // The thumbnail path comes from the tab id: id 42 loads filesDir/tabs/tab_42. With no
        // item, the view shows the white color resource instead.
        long itemId = item.getId();
        Context context = FennotorApp.appContext;
        File filesDir = context.getFilesDir();
        File file = new File(filesDir, "tabs/tab_" + itemId);
        Uri uri;
        try {
          uri = Uri.fromFile(file);
        } catch (Exception e) {
          uri = null;
        }
        Picasso.get().load(uri).into(thumbnailView, null);
      } else {
        thumbnailView.setImageResource(R.color.white);
      }
      // Queues the layout request on the view's message queue, so it runs after this binding pass
      // returns rather than during it.
      thumbnailView.post(thumbnailView::requestLayout);
      TextViewBindingAdapter.setText(this.titleText, itemTitle);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Source 1 calls onTabClosed and source 2 onTabClicked with the view holder. Other ids, or a null
    // click listener, do nothing.
    if (sourceId != 1) {
      if (sourceId == 2) {
        // The holder and item are read when the click happens, so a later setSelectListener or
        // setItem takes effect without rebinding the listeners.
        TabListAdapter.TabViewHolder listenerListener = this.listener;
        TabListAdapter.TabActionListener clickListener = this.clickListener;
        TabData listenerItem = this.item;
        if (clickListener != null) {
          clickListener.onTabClicked(listenerListener, listenerItem);
        }
      }
    } else {
      TabListAdapter.TabActionListener clickListener = this.clickListener;
      TabData listenerItem = this.item;
      if (clickListener != null) {
        clickListener.onTabClosed(listenerItem);
      }
    }
  }

  @Override
  public final void setClickListener(TabListAdapter.TabActionListener clickListener_) {
    // Sets bit 0x2, which executeBindings does not test, so the rebind requested here changes no
    // view. The new listener is simply used on the next click.
    this.clickListener = clickListener_;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }

  @Override
  public final void setItem(TabData item_) {
    // Sets the item bit 0x4, so the next executeBindings reloads the favicon, thumbnail and title.
    this.item = item_;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(13);
    requestRebind();
  }

  @Override
  public final void setSelectListener(TabListAdapter.TabViewHolder selectListener) {
    // Stores the holder in the base's listener field with bit 0x1. It is read only by the source 2
    // click path.
    this.listener = selectListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    requestRebind();
  }
}
