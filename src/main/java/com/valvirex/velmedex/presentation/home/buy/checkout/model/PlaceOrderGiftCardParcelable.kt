/*
 * Moves a single gift card display code through a Parcel as one string.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class PlaceOrderGiftCardParcelable(
    val displayCode: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayCode)
    }

    companion object CREATOR : Parcelable.Creator<PlaceOrderGiftCardParcelable> {
        /**
         * Reads back the one string writeToParcel wrote; the non-null assertion throws a
         * NullPointerException if that slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): PlaceOrderGiftCardParcelable {
            return PlaceOrderGiftCardParcelable(
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PlaceOrderGiftCardParcelable?> = arrayOfNulls(size)
    }
}
