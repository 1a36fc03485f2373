/*
 * Packs a card update, made of a required vault id plus an optional expiration and three optional
 * flags, into an Android Parcel and rebuilds it through CREATOR.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.form.model

import android.os.Parcel
import android.os.Parcelable

data class FormUpdatePaymentCard(
    val vaultId: String,
    val expirationDate: String? = null,
    val temporary: Boolean? = null,
    val cvvValidated: Boolean? = null,
    val defaultCard: Boolean? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vaultId)
        dest.writeString(expirationDate)
        // Each nullable flag is written as a presence int, followed by a 1 or 0 value only when it
        // is present, so null gives just 0 and false gives 1 then 0.
        if (temporary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (temporary) 1 else 0)
        }
        if (cvvValidated == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (cvvValidated) 1 else 0)
        }
        if (defaultCard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (defaultCard) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FormUpdatePaymentCard> {
        override fun createFromParcel(parcel: Parcel): FormUpdatePaymentCard =
            FormUpdatePaymentCard(parcel)

        override fun newArray(size: Int): Array<FormUpdatePaymentCard?> = arrayOfNulls(size)
    }
}
