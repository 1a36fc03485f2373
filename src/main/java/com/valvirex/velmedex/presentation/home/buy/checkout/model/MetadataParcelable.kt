/*
 * Parcels a variant's group flag, optional group id and key in a fixed order that the Parcel
 * constructor reads back.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class MetadataParcelable(
    val variantGroup: Boolean,
    val variantGroupId: String?,
    val variantKey: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (variantGroup) 1 else 0)
        parcel.writeString(variantGroupId)
        parcel.writeString(variantKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MetadataParcelable> {
        override fun createFromParcel(parcel: Parcel): MetadataParcelable {
            return MetadataParcelable(parcel)
        }

        override fun newArray(size: Int): Array<MetadataParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
