/*
 * Moves a brand's id and abbrName through a Parcel, and CREATOR reads them back in the order
 * writeToParcel wrote them, id first.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class PlaceOrderBrandParcelable(
    val id: String,
    val abbrName: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(abbrName)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors, only plain strings.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaceOrderBrandParcelable> {
        override fun createFromParcel(parcel: Parcel): PlaceOrderBrandParcelable {
            return PlaceOrderBrandParcelable(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PlaceOrderBrandParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
