/*
 * Parcels a map from string keys to per-product analytics details as the entry count followed by
 * each key and its detail, then reads them back into a new HashMap.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CheckoutAnalyticsInfoParcelable(
    val productsInfo: HashMap<String, CheckoutAnalyticsDetailParcelable>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        HashMap<String, CheckoutAnalyticsDetailParcelable>().apply {
            // Each key must be non-null, as the !! throws otherwise; entry order in the parcel
            // does not matter because the map is rebuilt by key.
            repeat(parcel.readInt()) {
                put(parcel.readString()!!, CheckoutAnalyticsDetailParcelable.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productsInfo.size)
        productsInfo.forEach {
            parcel.writeString(it.key)
            it.value.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutAnalyticsInfoParcelable> {
        override fun createFromParcel(parcel: Parcel): CheckoutAnalyticsInfoParcelable {
            return CheckoutAnalyticsInfoParcelable(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutAnalyticsInfoParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
