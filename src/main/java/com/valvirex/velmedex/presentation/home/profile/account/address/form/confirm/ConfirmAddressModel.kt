/*
 * Carries an address awaiting confirmation through Android parcels; writeToParcel and
 * Creator.createFromParcel move the six fields in one fixed order, and CREATOR is the field the
 * framework reads to rebuild instances.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.form.confirm

import android.os.Parcel
import android.os.Parcelable

data class ConfirmAddressModel(
    val addressLine1: String,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val addressLine2: String? = null,
    val addressVerifiedStatus: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match the read order in createFromParcel, or values land in the wrong
        // properties.
        parcel.writeString(addressLine1)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zipCode)
        parcel.writeString(addressLine2)
        parcel.writeString(addressVerifiedStatus)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ConfirmAddressModel> {
        override fun createFromParcel(parcel: Parcel): ConfirmAddressModel {
            // Only addressLine1 is forced with !!, so a null first string throws
            // NullPointerException; the other five may come back null.
            return ConfirmAddressModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConfirmAddressModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmAddressModel> = Creator()
    }
}
