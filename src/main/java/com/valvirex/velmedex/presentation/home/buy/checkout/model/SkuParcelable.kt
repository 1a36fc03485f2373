/*
 * Flattens a product SKU into an Android Parcel and rebuilds it, so it can travel in a Bundle or
 * Intent. The fields are an identifier, colour, optional size, availability, price and optional
 * discounted price. CREATOR reads them in exactly the order writeToParcel writes them, so
 * reordering either side shifts every later read.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class SkuParcelable(
    val id: String,
    val color: String,
    val size: String?,
    val isAvailable: Boolean,
    val price: Double,
    val discountedPrice: Double?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(color)
        parcel.writeString(size)
        // Availability is written as 1 or 0, and on read any non-zero int counts as true.
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeDouble(price)
        // A leading flag marks whether the nullable discounted price follows
        if (discountedPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(discountedPrice)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SkuParcelable> {
        override fun createFromParcel(parcel: Parcel): SkuParcelable {
            // The non-null assertions hold because id and color are declared non-null. The last
            // argument reads the flag and reads the double only when the flag is not 0: for
            // example, a flag of 1 followed by 19.99 gives a discountedPrice of 19.99.
            return SkuParcelable(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<SkuParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
