/*
 * Packs a product's price, optional sale price and adjustment list into a Parcel and back. The
 * nullable sale price is written as a presence flag followed by the value, and the list as a count
 * followed by each element, so the reader knows how many values to read.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CheckoutAnalyticsDetailParcelable(
    val price: Double,
    val salePrice: Double?,
    val adjustments: List<AdjustmentParcelable>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        mutableListOf<AdjustmentParcelable>().apply {
            repeat(parcel.readInt()) { add(AdjustmentParcelable.CREATOR.createFromParcel(parcel)) }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(price)
        if (salePrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(salePrice)
        }
        parcel.writeInt(adjustments.size)
        adjustments.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutAnalyticsDetailParcelable> {
        override fun createFromParcel(parcel: Parcel): CheckoutAnalyticsDetailParcelable {
            return CheckoutAnalyticsDetailParcelable(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutAnalyticsDetailParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
