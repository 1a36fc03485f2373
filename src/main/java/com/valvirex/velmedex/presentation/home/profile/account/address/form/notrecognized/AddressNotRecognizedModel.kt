/*
 * Holds the address parts as a Parcelable in which only addressLine1 is non-null. writeToParcel
 * and createFromParcel share a six-field order that differs from FormAddress's, since addressLine2
 * follows zipCode here, so field order must be checked when values move between the two types.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.form.notrecognized

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AddressNotRecognizedModel(
    val addressLine1: String,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val addressLine2: String? = null,
    val addressVerifiedStatus: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressLine1)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zipCode)
        parcel.writeString(addressLine2)
        parcel.writeString(addressVerifiedStatus)
    }

    companion object CREATOR : Parcelable.Creator<AddressNotRecognizedModel> {
        override fun createFromParcel(parcel: Parcel): AddressNotRecognizedModel {
            // addressLine1 is unwrapped with !! and throws on null. The other five positions pass
            // null straight through, so on reading the constructor defaults for addressLine2 and
            // addressVerifiedStatus are bypassed.
            return AddressNotRecognizedModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<AddressNotRecognizedModel?> {
            return arrayOfNulls(size)
        }
    }
}
