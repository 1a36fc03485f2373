/*
 * Carries a card number, expiration date and cvv as a Parcelable, written and read back in that
 * three-slot order.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.form.model

import android.os.Parcel
import android.os.Parcelable

data class FormPaymentCard (
    val cardNumber: String,
    val expirationDate: String,
    val cvv: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardNumber)
        parcel.writeString(expirationDate)
        parcel.writeString(cvv)
    }

    companion object CREATOR : Parcelable.Creator<FormPaymentCard> {
        /**
         * Every slot is unwrapped with !!, so a null in the parcel throws NullPointerException.
         * The cvv default applies only to direct construction.
         */
        override fun createFromParcel(parcel: Parcel): FormPaymentCard {
            return FormPaymentCard(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FormPaymentCard?> = arrayOfNulls(size)
    }
}
