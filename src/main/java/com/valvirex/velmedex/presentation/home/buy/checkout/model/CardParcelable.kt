/*
 * Carries a saved payment card's display fields across Android components by flattening them into
 * a Parcel and rebuilding them. writeToParcel and CREATOR.createFromParcel must handle the nine
 * fields in the same order, with each Boolean stored as an int.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class CardParcelable(
    val id: String?,
    val cardType: String,
    val lastFour: String,
    val validatedCvv: Boolean,
    val cardBrand: String?,
    val expirationYear: String?,
    val expirationMonth: String?,
    val isExpired: Boolean,
    val defaultCard: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(cardType)
        parcel.writeString(lastFour)
        // Booleans go in as 1 or 0; the reader tests != 0, so any non-zero int comes back as true.
        parcel.writeInt(if (validatedCvv) 1 else 0)
        parcel.writeString(cardBrand)
        parcel.writeString(expirationYear)
        parcel.writeString(expirationMonth)
        parcel.writeInt(if (isExpired) 1 else 0)
        parcel.writeInt(if (defaultCard) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CardParcelable> {
        override fun createFromParcel(parcel: Parcel): CardParcelable {
            // Arguments are read by position in the order writeToParcel wrote them; cardType and
            // lastFour use !!, so a null in either slot throws NullPointerException.
            return CardParcelable(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CardParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
