/*
 * Abstract binding base for one tab row with primary, secondary and thumbnail images. It holds the
 * bound tab and two listeners, leaves their setters to a subclass, and inflate builds it from the
 * item_tab layout.
 */
package com.fennotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.fennotor.R;

import app.model.TabData;
import app.tabs2.TabListAdapter;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemTabBinding extends ViewDataBinding {
    public final ImageView ivPrimary;
    public final ImageView ivSecondary;
    public final ShapeableImageView ivThumbnail;
    /**
     * Read through both getItem and getTabData; nothing in this class assigns it.
     */
    public TabData item;
    public TabListAdapter.TabActionListener clickListener;
    public TabListAdapter.TabViewHolder listener;
    public static final int invalidId = 0;

    public ItemTabBinding(Object bindingComponent, View root, ImageView ivPrimary, ImageView ivSecondary, ShapeableImageView ivThumbnail) {
        // The 0 means this base tracks no observable fields.
        super(bindingComponent, root, 0);
        this.ivPrimary = ivPrimary;
        this.ivSecondary = ivSecondary;
        this.ivThumbnail = ivThumbnail;
    }

    public abstract void setClickListener(TabListAdapter.TabActionListener clickListener);

    public abstract void setItem(TabData item);

    public abstract void setSelectListener(TabListAdapter.TabViewHolder listener);

    public TabData getItem() {
        return item;
    }

    /** The bound tab, as the tabs screen reads it. */
    public TabData getTabData() {
        // Returns the same field as getItem.
        return item;
    }

    public TabListAdapter.TabActionListener getClickListener() {
        return clickListener;
    }

    public TabListAdapter.TabViewHolder getSelectListener() {
        return listener;
    }

    public static ItemTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when true, the inflated row is added to root at
        // once.
        return inflateInternal(inflater, R.layout.item_tab, root, attachToRoot, null);
    }
}
