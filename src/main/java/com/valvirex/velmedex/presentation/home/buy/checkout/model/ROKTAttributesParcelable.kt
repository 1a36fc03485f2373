/*
 * Moves eight order and locale string attributes through an Android Parcel, writing them in
 * declaration order and reading them back in the same order. No field is nullable, so no presence
 * markers are written.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class ROKTAttributesParcelable(
    val orderId: String,
    val email: String,
    val paymentType: String,
    val itemsAmount: String,
    val cartItems: String,
    val country: String,
    val language: String,
    val currency: String
) : Parcelable {
    /**
     * Every read uses !!, so a null string in the parcel throws; order must match writeToParcel or
     * values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(email)
        parcel.writeString(paymentType)
        parcel.writeString(itemsAmount)
        parcel.writeString(cartItems)
        parcel.writeString(country)
        parcel.writeString(language)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so Android can find it; newArray returns nulls for the platform to fill.
     */
    companion object CREATOR : Parcelable.Creator<ROKTAttributesParcelable> {
        override fun createFromParcel(parcel: Parcel): ROKTAttributesParcelable = ROKTAttributesParcelable(parcel)
        override fun newArray(size: Int): Array<ROKTAttributesParcelable?> = arrayOfNulls(size)
    }
}
