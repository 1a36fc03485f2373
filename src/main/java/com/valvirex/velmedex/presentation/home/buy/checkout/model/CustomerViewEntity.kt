/*
 * Flattens a customer into a Parcel and rebuilds it, writing email, session flag, the two loyalty
 * strings and the reason code in one fixed order that createFromParcel reads back in the same
 * order. Nulls survive the round trip, since every field except reasonCode is nullable.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Parcelable form of the checkout's customer: e-mail and whether the session has expired.
 */
@Keep
data class CustomerViewEntity(
    val email: String?,
    val sessionExpired: Boolean?,
    val loyaltyTier: String? = null,
    val loyaltyEventType: String? = null,
    val reasonCode: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        // writeValue tags the Boolean with its type, so a null sessionExpired is written and read
        // back as null, which only works because createFromParcel reads it with readValue too.
        parcel.writeValue(sessionExpired)
        parcel.writeString(loyaltyTier)
        parcel.writeString(loyaltyEventType)
        parcel.writeInt(reasonCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerViewEntity> {
        override fun createFromParcel(parcel: Parcel): CustomerViewEntity {
            return CustomerViewEntity(
                parcel.readString(),
                parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CustomerViewEntity?> {
            return arrayOfNulls(size)
        }
    }
}
