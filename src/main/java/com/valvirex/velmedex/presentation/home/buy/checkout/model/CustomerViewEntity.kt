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
    val sessionExpired: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeValue(sessionExpired)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerViewEntity> {
        override fun createFromParcel(parcel: Parcel): CustomerViewEntity {
            return CustomerViewEntity(
                parcel.readString(),
                parcel.readValue(Boolean::class.java.classLoader) as? Boolean
            )
        }

        override fun newArray(size: Int): Array<CustomerViewEntity?> {
            return arrayOfNulls(size)
        }
    }
}
