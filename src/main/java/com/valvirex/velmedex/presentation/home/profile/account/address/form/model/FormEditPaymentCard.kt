/*
 * Packs an existing card's id, type, expiration, default flag and CVV into an Android Parcel and
 * rebuilds it from one; the Parcel constructor reads fields by position, so it must mirror
 * writeToParcel's order.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.form.model

import android.os.Parcel
import android.os.Parcelable

data class FormEditPaymentCard(
    val cardId: String?,
    val cardType: String?,
    val expiration: String?,
    val default: Boolean,
    val cvv: String = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardId)
        dest.writeString(cardType)
        dest.writeString(expiration)
        dest.writeInt(if (default) 1 else 0)
        dest.writeString(cvv)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FormEditPaymentCard> {
        override fun createFromParcel(parcel: Parcel): FormEditPaymentCard =
            FormEditPaymentCard(parcel)

        override fun newArray(size: Int): Array<FormEditPaymentCard?> = arrayOfNulls(size)
    }
}
