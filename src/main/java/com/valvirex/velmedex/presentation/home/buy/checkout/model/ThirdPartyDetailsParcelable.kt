/*
 * Carries a vendor's third-party details for a checkout item across an Android Parcel.
 * writeToParcel writes the six fields in declaration order, and CREATOR's createFromParcel reads
 * them back in that same order. The two must be changed together, or fields land in the wrong
 * slots.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class ThirdPartyDetailsParcelable(
    val vendorId: String?,
    val webVendorName: String?,
    val showSellerName: Boolean,
    val vendorStyleNumber: Boolean,
    val vendorUpcCode: String,
    val productTypeName: String
): Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.let { p ->
        p.writeString(this.vendorId)
        p.writeString(this.webVendorName)
        // Booleans travel as ints, with true written as 1 and false as 0; the reader maps any
        // nonzero int back to true.
        p.writeInt(if (this.showSellerName) 1 else 0)
        p.writeInt(if (this.vendorStyleNumber) 1 else 0)
        p.writeString(this.vendorUpcCode)
        p.writeString(this.productTypeName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThirdPartyDetailsParcelable> =
            object : Parcelable.Creator<ThirdPartyDetailsParcelable> {
                override fun createFromParcel(parcel: Parcel): ThirdPartyDetailsParcelable =
                    ThirdPartyDetailsParcelable(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                override fun newArray(size: Int): Array<ThirdPartyDetailsParcelable?> =
                    arrayOfNulls(size)
            }
    }
}
