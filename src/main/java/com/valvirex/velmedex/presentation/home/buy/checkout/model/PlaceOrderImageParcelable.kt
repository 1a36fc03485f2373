/*
 * Parcels an image's url and usage as two strings written and read in a fixed order.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class PlaceOrderImageParcelable(
    val url: String,
    val usage: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(usage)
    }

    companion object CREATOR : Parcelable.Creator<PlaceOrderImageParcelable> {
        /**
         * Reads url first and usage second, matching writeToParcel; both are Strings, so swapping
         * the order on one side would still compile and silently swap the values. A null in either
         * slot makes the assertion throw.
         */
        override fun createFromParcel(parcel: Parcel): PlaceOrderImageParcelable {
            return PlaceOrderImageParcelable(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PlaceOrderImageParcelable?> = arrayOfNulls(size)
    }
}
