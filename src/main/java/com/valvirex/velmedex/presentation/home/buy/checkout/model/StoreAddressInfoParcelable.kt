/*
 * Carries a store's postal address between Android components as five strings in a Parcel.
 * writeToParcel and createFromParcel must keep the same field order, or values land in the wrong
 * properties.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class StoreAddressInfoParcelable(
    val addressLine1: String,
    val state: String,
    val city: String,
    val country: String,
    val postalCode: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressLine1)
        parcel.writeString(state)
        parcel.writeString(city)
        parcel.writeString(country)
        parcel.writeString(postalCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreAddressInfoParcelable> {
        /**
         * Every readString is forced non-null, so a parcel holding a null or too few strings
         * throws here.
         */
        override fun createFromParcel(parcel: Parcel): StoreAddressInfoParcelable {
            return StoreAddressInfoParcelable(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StoreAddressInfoParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
