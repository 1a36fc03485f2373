/*
 * Wraps a single paymentType string so it can pass through a Parcel, and CREATOR rebuilds the
 * object from that one string.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class PlaceOrderDigitalWalletParcelable(
    val paymentType: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaceOrderDigitalWalletParcelable> {
        override fun createFromParcel(parcel: Parcel): PlaceOrderDigitalWalletParcelable {
            // The !! makes a null paymentType read from the Parcel throw NullPointerException
            // rather than build the object with a missing value.
            return PlaceOrderDigitalWalletParcelable(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PlaceOrderDigitalWalletParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
