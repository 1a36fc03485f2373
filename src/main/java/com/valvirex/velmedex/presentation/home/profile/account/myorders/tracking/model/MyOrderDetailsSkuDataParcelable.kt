/*
 * Holds one variant of an ordered item (id, color, size, availability, price, optional discounted
 * price and optional image ids) and moves it through a Parcel. The Parcel constructor reads fields
 * in the same order that writeToParcel writes them, and CREATOR builds instances from that
 * constructor.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.model

import android.os.Parcel
import android.os.Parcelable

data class MyOrderDetailsSkuDataParcelable(
    val id: String,
    val color: String,
    val size: String,
    val isAvailable: Boolean,
    val price: Double,
    val discountedPrice: Double?,
    val imageIds: List<String>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(color)
        parcel.writeString(size)
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeDouble(price)
        // The presence int lets a null discountedPrice be told apart from a stored 0.0.
        discountedPrice?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        // writeStringList accepts a null list and createStringArrayList returns null for it, so
        // the nullable imageIds round-trips without its own flag.
        parcel.writeStringList(imageIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyOrderDetailsSkuDataParcelable> =
            object : Parcelable.Creator<MyOrderDetailsSkuDataParcelable> {
                override fun createFromParcel(parcel: Parcel): MyOrderDetailsSkuDataParcelable {
                    return MyOrderDetailsSkuDataParcelable(parcel)
                }

                override fun newArray(size: Int): Array<MyOrderDetailsSkuDataParcelable?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
