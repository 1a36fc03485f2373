/*
 * Sends a brand's id and abbreviated name through a Parcel, writing both strings in a fixed order
 * that the CREATOR reads back in the same order.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class BrandParcelable(val id: String, val abbrName: String) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(abbrName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BrandParcelable> {
            // Both reads use !!, which holds because the constructor's non-null fields mean
            // writeToParcel never writes null strings.
            override fun createFromParcel(parcel: Parcel) = BrandParcelable(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<BrandParcelable?> = arrayOfNulls(size)
        }
    }
}
