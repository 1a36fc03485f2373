/*
 * Passes a card's displayCode and creditCardType through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must agree on field order, because swapping them would silently
 * exchange the two values.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class PlaceOrderCreditCardParcelable(
    val displayCode: String,
    val creditCardType: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayCode)
        dest.writeString(creditCardType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaceOrderCreditCardParcelable> {
        override fun createFromParcel(parcel: Parcel): PlaceOrderCreditCardParcelable {
            return PlaceOrderCreditCardParcelable(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Lets the framework allocate a typed array of the given size, filled with nulls for it to
         * populate.
         */
        override fun newArray(size: Int): Array<PlaceOrderCreditCardParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
