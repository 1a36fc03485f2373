/*
 * Carries one checkout address between Android components by flattening its ten strings and two
 * flags into a Parcel and rebuilding it from one. writeToParcel and the Parcel constructor must
 * agree field for field on order and type, since a Parcel stores no field names.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class CheckoutAddressParcelable(
    val id: String?,
    val firstName: String,
    val lastName: String,
    val address1: String,
    val address2: String?,
    val city: String,
    val state: String,
    val country: String,
    val zip: String,
    val phone: String,
    val selected: Boolean,
    val default: Boolean = false,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; only id and address2 may come
     * back null, and a null in any other string slot throws at its !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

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
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(if (default) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutAddressParcelable> {
        override fun createFromParcel(parcel: Parcel): CheckoutAddressParcelable {
            return CheckoutAddressParcelable(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutAddressParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
