/*
 * Moves an order's id, status and optional list of tracking details through a Parcel. The list is
 * encoded by hand: a presence flag, then the list size, then each entry written in place by its
 * own writeToParcel. The constructor reads that layout back in the same order, using
 * OrderTrackingDetailsParcelable.CREATOR for each entry.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.model

import android.os.Parcel
import android.os.Parcelable

data class MyOrderTrackingParcelable(
    val orderId: String,
    val status: String,
    val tracking: List<OrderTrackingDetailsParcelable>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        // presence flag, then size, then each entry written in place
        parcel.readInt().takeIf { it != 0 }?.let {
            // The size sets the list's capacity and the number of entries read; for example, flag
            // 1 and size 2 make the constructor read exactly two entries.
            val size = parcel.readInt()
            ArrayList<OrderTrackingDetailsParcelable>(size).apply {
                repeat(size) { add(OrderTrackingDetailsParcelable.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(status)
        // A null list writes only 0, while an empty list writes 1 and then 0, so null and empty
        // stay distinct after reading.
        tracking?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                // Entries carry no type marker, so each one is read back with the base class's
                // CREATOR.
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyOrderTrackingParcelable> =
            object : Parcelable.Creator<MyOrderTrackingParcelable> {
                override fun createFromParcel(parcel: Parcel): MyOrderTrackingParcelable {
                    return MyOrderTrackingParcelable(parcel)
                }

                override fun newArray(size: Int): Array<MyOrderTrackingParcelable?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
