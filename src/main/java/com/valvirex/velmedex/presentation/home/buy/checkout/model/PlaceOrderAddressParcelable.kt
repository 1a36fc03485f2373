/*
 * Carries a checkout address across Android component boundaries by flattening its six fields into
 * a Parcel and rebuilding it through CREATOR. writeToParcel and createFromParcel must handle the
 * fields in the same order, because a Parcel holds values by position only, not by name.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class PlaceOrderAddressParcelable(
    val address1: String,
    val address2: String?,
    val city: String,
    val state: String,
    val country: String,
    val zip: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address1)
        // address2 is the only nullable field, so a null written here is read back as null by
        // createFromParcel with no !! check.
        dest.writeString(address2)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(country)
        dest.writeString(zip)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaceOrderAddressParcelable> {
        override fun createFromParcel(parcel: Parcel): PlaceOrderAddressParcelable {
            return PlaceOrderAddressParcelable(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PlaceOrderAddressParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
