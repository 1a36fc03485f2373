/*
 * Moves an item's per-unit and total prices through an Android Parcel. Each nullable discounted
 * price is preceded by an Int presence flag, so the Creator knows whether a Double follows.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents the data that is price for a item.
 */
data class PricesParcelable(
    val eachDiscountedPrice: Double?,
    val eachRegularPrice: Double,
    val totalDiscountedPrice: Double?,
    val totalRegularPrice: Double
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag alone stands for null, while 1 is followed by the value. For example, a null
        // eachDiscountedPrice with a regular price of 20.0 writes 0 and then 20.0.
        if (eachDiscountedPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(eachDiscountedPrice)
        }
        parcel.writeDouble(eachRegularPrice)
        if (totalDiscountedPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalDiscountedPrice)
        }
        parcel.writeDouble(totalRegularPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PricesParcelable> {
        override fun createFromParcel(parcel: Parcel): PricesParcelable {
            // Each flag is read before its Double, and a 0 skips that read, so the order of these
            // arguments must match the writes exactly.
            return PricesParcelable(
                if (parcel.readInt() == 0) { null } else parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) { null } else parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PricesParcelable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PricesParcelable> = Creator()
    }
}
