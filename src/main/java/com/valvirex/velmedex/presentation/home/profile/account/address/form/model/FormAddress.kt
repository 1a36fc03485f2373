/*
 * Holds one address as the form shows and returns it, as a Parcelable that implements the shared
 * address field contract. writeToParcel writes the ten string fields in declaration order and then
 * the default flag as an int. CREATOR.createFromParcel reads them back in that same order, so the
 * two lists must be edited together. On reading, a null in a required field becomes NO_INFO, while
 * the optional fields keep null.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.form.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Default for every non-null field, and the fallback when the parcel gives null for one of them.
 */
private const val NO_INFO = ""

/**
 * An address as the address form shows and returns it; passed between screens as a Parcelable.
 */
@Keep
data class FormAddress(
    override val firstName: String = NO_INFO,
    override val lastName: String = NO_INFO,
    override val addressLine1: String = NO_INFO,
    override val addressLine2: String? = null,
    override val city: String = NO_INFO,
    override val state: String = NO_INFO,
    override val zipCode: String = NO_INFO,
    override val dayPhone: String = NO_INFO,
    override val email: String? = null,
    override val addressVerifiedStatus: String? = null,
    val isDefaultAddress: Boolean = false
) : FormAddressFields {

    override fun describeContents(): Int = 0

    /**
     * Write order must match createFromParcel field for field.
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
        // The flag goes in as 1 or 0, and createFromParcel treats only 1 as true.
        parcel.writeInt(if (isDefaultAddress) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FormAddress> {
        override fun createFromParcel(parcel: Parcel): FormAddress {
            // Arguments are positional, so the order of the reads alone maps each value to its
            // field. For example, the fourth read fills addressLine2.
            return FormAddress(
                parcel.readString() ?: NO_INFO,
                parcel.readString() ?: NO_INFO,
                parcel.readString() ?: NO_INFO,
                parcel.readString(),
                parcel.readString() ?: NO_INFO,
                parcel.readString() ?: NO_INFO,
                parcel.readString() ?: NO_INFO,
                parcel.readString() ?: NO_INFO,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() == 1
            )
        }

        override fun newArray(size: Int): Array<FormAddress?> {
            return arrayOfNulls(size)
        }
    }
}
