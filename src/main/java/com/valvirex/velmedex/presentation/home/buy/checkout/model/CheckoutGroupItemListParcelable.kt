/*
 * Wraps a list of checkout groups so it can cross a Parcel as one object: the writer stores the
 * size, then each group in list order, and the reader repeats that many group reads, keeping the
 * order.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CheckoutGroupItemListParcelable(
    val value: List<CheckoutGroupsParcelable>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<CheckoutGroupsParcelable>().apply {
            repeat(parcel.readInt()) { add(CheckoutGroupsParcelable.CREATOR.createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes only 0 and reads back as an empty list.
        parcel.writeInt(value.size)
        value.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutGroupItemListParcelable> {
        override fun createFromParcel(parcel: Parcel): CheckoutGroupItemListParcelable {
            return CheckoutGroupItemListParcelable(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutGroupItemListParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
