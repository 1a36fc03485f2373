/*
 * Holds a postal address and moves it through an Android Parcel: writeToParcel writes the ten
 * fields as strings in constructor order, and the Creator reads them back in that same order, so
 * both sequences must change together.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class AddressParcelable(
    val id: String? = null,
    val firstName: String,
    val lastName: String,
    val address1: String,
    val address2: String,
    val city: String,
    val state: String,
    val country: String = "US",
    val zip: String,
    val phone: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(country)
        parcel.writeString(zip)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AddressParcelable> {
        /**
         * Only id and phone are read as nullable; the eight middle fields are asserted with !!, so
         * a parcel holding null in any of them throws instead of building an address.
         */
        override fun createFromParcel(parcel: Parcel): AddressParcelable {
            return AddressParcelable(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        /**
         * Slots start out null for the caller to fill.
         */
        override fun newArray(size: Int): Array<AddressParcelable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressParcelable> = Creator()
    }
}
