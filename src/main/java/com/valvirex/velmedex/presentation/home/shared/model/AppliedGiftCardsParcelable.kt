/*
 * Lets an applied gift card travel through a Parcel: writeToParcel flattens its four fields, and
 * CREATOR rebuilds it through the Parcel constructor.
 */
package com.valvirex.velmedex.presentation.home.shared.model

import android.os.Parcel
import android.os.Parcelable

data class AppliedGiftCardsParcelable(
    val id: String,
    val lastFour: String,
    val amount: Double,
    val balance: Double
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AppliedGiftCardsParcelable> {
        override fun createFromParcel(parcel: Parcel): AppliedGiftCardsParcelable {
            return AppliedGiftCardsParcelable(parcel)
        }

        override fun newArray(size: Int): Array<AppliedGiftCardsParcelable?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads must follow writeToParcel's order exactly, two strings then two doubles; a null string
     * read here throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble()
    )

    /**
     * Returning 0 reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(lastFour)
        parcel.writeDouble(amount)
        parcel.writeDouble(balance)
    }
}
