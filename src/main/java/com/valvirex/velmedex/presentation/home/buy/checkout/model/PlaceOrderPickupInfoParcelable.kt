/*
 * Parcels a pickup contact as three strings: first name, last name and a phone that may be null.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class PlaceOrderPickupInfoParcelable(
    val firstName: String,
    val lastName: String,
    val phone: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        // writeString accepts null, so a missing phone is written as null and restored as null.
        dest.writeString(phone)
    }

    companion object CREATOR : Parcelable.Creator<PlaceOrderPickupInfoParcelable> {
        /**
         * Only the two names are asserted non-null and throw if null is read; the phone is passed
         * through as read, null included.
         */
        override fun createFromParcel(parcel: Parcel): PlaceOrderPickupInfoParcelable {
            return PlaceOrderPickupInfoParcelable(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PlaceOrderPickupInfoParcelable?> = arrayOfNulls(size)
    }
}
