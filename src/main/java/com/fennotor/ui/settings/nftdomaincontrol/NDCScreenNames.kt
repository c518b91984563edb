package com.fennotor.ui.settings.nftdomaincontrol

import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow

/** ListPopupWindow.t() is setModal(true) under its shrunk name. */
internal fun ListPopupWindow.t() {
    isModal = true
}

/** The popup's item click listener as a property (ListPopupWindow has only its setter). */
internal var ListPopupWindow.onItemClickListener: AdapterView.OnItemClickListener?
    get() = null
    set(listener) = setOnItemClickListener(listener)
