/*
 * Moves a checkout shipping option through a Parcel, writing booleans as ints and strings
 * directly. The optional offer details go behind a presence flag that decides whether
 * OfferInfoParcelable's creator is invoked on read. createFromParcel reads the fields in the same
 * sequence that writeToParcel writes them.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ShippingMethodParcelable(
    val enabled: Boolean,
    val getItByDate: String,
    val id: String,
    val name: String,
    val optionName: String?,
    val price: Double,
    val selected: Boolean,
    val typeId: String,
    val offerInfo: OfferInfoParcelable?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(getItByDate)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(optionName)
        parcel.writeDouble(price)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(typeId)
        offerInfo?.let {
            parcel.writeInt(1)
            offerInfo.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShippingMethodParcelable> {
        override fun createFromParcel(parcel: Parcel): ShippingMethodParcelable {
            return ShippingMethodParcelable(
                enabled = parcel.readInt() != 0,
                getItByDate = parcel.readString()!!,
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                optionName = parcel.readString(),
                price = parcel.readDouble(),
                selected = parcel.readInt() != 0,
                typeId = parcel.readString()!!,
                offerInfo = if(parcel.readInt() == 0) null else OfferInfoParcelable.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ShippingMethodParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
