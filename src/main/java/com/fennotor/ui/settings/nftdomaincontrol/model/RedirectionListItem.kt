/*
 * Redirection row made Parcelable; writeToParcel and CREATOR use the same field order, with only
 * the id allowed to be null.
 */
package com.fennotor.ui.settings.nftdomaincontrol.model

import android.os.Parcel
import android.os.Parcelable
import app.model.NftDomainsResponse

/** One redirection row: the domain, where it points to, and the id of the domain owl holding it. */
class RedirectionListItem(name: String, destinationUrl: String, val id: String?) :
    NftDomainsResponse.Redirection(name, destinationUrl), Parcelable {

    override fun describeContents() = 0

    /**
     * The order name, destinationUrl, id must match the reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(destinationUrl)
        parcel.writeString(id)
    }

    override fun toString() = "RedirectionListItem(name=$name, destinationUrl=$destinationUrl, id=$id)"

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up to rebuild the item.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<RedirectionListItem> {
            // A null name or destinationUrl throws on read.
            override fun createFromParcel(parcel: Parcel) =
                RedirectionListItem(parcel.readString()!!, parcel.readString()!!, parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<RedirectionListItem>(size)
        }
    }
}
