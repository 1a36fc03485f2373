/*
 * Carries an optional item message and a backorder flag through a Parcel.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class ItemMessageParcelable(
    val message: String?,
    val isBackordered: Boolean,
): Parcelable {
    /**
     * The Boolean is stored as an int, 1 for true and 0 for false, and any nonzero value reads
     * back as true; the message may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeInt(if (isBackordered) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemMessageParcelable> {
        override fun createFromParcel(parcel: Parcel): ItemMessageParcelable {
            return ItemMessageParcelable(parcel)
        }

        override fun newArray(size: Int): Array<ItemMessageParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
