/*
 * Writes the eleven address strings into a Parcel in declaration order and rebuilds them in that
 * same order, with no length or type header. DeliveryInfoParcelable writes this object inline
 * inside its own data, so the sequence here also fixes where that parcel's shippingSpeedId starts.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Parcelable form of a checkout group's delivery address, verification state included.
 */
@Keep
data class DeliveryAddressParcelable(
    val firstName: String,
    val lastName: String,
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val state: String,
    val country: String,
    val postalCode: String,
    val phone: String,
    val verificationStatus: String,
    val deliveryPointValidation: String
) : Parcelable {

    /**
     * The field order is the wire format: adding, removing or moving a write must be mirrored in
     * createFromParcel, and it shifts every read that follows, including the parent's.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(country)
        parcel.writeString(postalCode)
        parcel.writeString(phone)
        parcel.writeString(verificationStatus)
        parcel.writeString(deliveryPointValidation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryAddressParcelable> {
        override fun createFromParcel(parcel: Parcel): DeliveryAddressParcelable {
            // readString is nullable in Kotlin, so orEmpty maps a null read to an empty string to
            // fit the non-null fields.
            return DeliveryAddressParcelable(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty()
            )
        }

        override fun newArray(size: Int): Array<DeliveryAddressParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
