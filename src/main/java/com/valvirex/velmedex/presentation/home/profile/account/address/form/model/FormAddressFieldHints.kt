/*
 * Carries the same ten address fields as FormAddress, without the default flag, as a plain class
 * rather than a data class, so it has no value-based equals or copy. writeToParcel and
 * createFromParcel follow one shared field order. On reading, the required fields are unwrapped
 * with !!, so a null there throws NullPointerException instead of falling back to an empty string.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.form.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class FormAddressFieldHints(
    override val firstName: String = "",
    override val lastName: String = "",
    override val addressLine1: String = "",
    override val addressLine2: String? = null,
    override val city: String = "",
    override val state: String = "",
    override val zipCode: String = "",
    override val dayPhone: String = "",
    override val email: String? = null,
    override val addressVerifiedStatus: String? = null
) : FormAddressFields {

    override fun describeContents(): Int = 0

    /**
     * No trailing int is written here, so this parcel layout is one slot shorter than
     * FormAddress's, and neither creator can read the other's parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zipCode)
        parcel.writeString(dayPhone)
        parcel.writeString(email)
        parcel.writeString(addressVerifiedStatus)
    }

    companion object CREATOR : Parcelable.Creator<FormAddressFieldHints> {
        override fun createFromParcel(parcel: Parcel): FormAddressFieldHints {
            // writeToParcel always writes non-null values for the !! positions, so a round trip
            // through this class keeps them non-null.
            return FormAddressFieldHints(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FormAddressFieldHints?> {
            return arrayOfNulls(size)
        }
    }
}
