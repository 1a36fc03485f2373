/*
 * Pairs a vendor name with a billing address so both can travel in one parcel. The address is
 * written inside this object's own parcel data, not as a separate parcelable, so the reading side
 * must call CheckoutAddressParcelable's CREATOR directly, right after reading the vendor string.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class AppliedVendorPaymentsParcelable(
    val vendor: String,
    val billingAddress: CheckoutAddressParcelable,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppliedVendorPaymentsParcelable> =
            object : Parcelable.Creator<AppliedVendorPaymentsParcelable> {
                // readString returns null if a null was written, and the !! then throws
                // NullPointerException. The address is read next from the same position, so it
                // relies on the address CREATOR reading exactly what its writeToParcel wrote.
                override fun createFromParcel(parcel: Parcel): AppliedVendorPaymentsParcelable = AppliedVendorPaymentsParcelable(
                    parcel.readString()!!,
                    CheckoutAddressParcelable.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<AppliedVendorPaymentsParcelable?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(vendor)
        // Writes the address fields inline with no class name, so the reader must already know
        // their type, as the CREATOR above does.
        billingAddress.writeToParcel(out, flags)
    }
}
