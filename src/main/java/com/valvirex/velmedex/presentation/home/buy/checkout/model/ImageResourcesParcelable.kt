/*
 * Wraps a list of image entities for passing in a Parcel, written as a count followed by each
 * entity's fields with no per-item type header.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class ImageResourcesParcelable(
    val zero: List<ImageResourceViewEntity>
) : Parcelable {
    // Reads the count written by writeToParcel, then each entity in order
    constructor(parcel: Parcel) : this(
        zero = List(parcel.readInt()) { ImageResourceViewEntity.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Example: two entities are written as the int 2, then url, usage, url, usage, which the
     * parcel constructor consumes in the same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(zero.size)
        zero.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ImageResourcesParcelable> {
        override fun createFromParcel(parcel: Parcel): ImageResourcesParcelable = ImageResourcesParcelable(parcel)
        override fun newArray(size: Int): Array<ImageResourcesParcelable?> = arrayOfNulls(size)
    }
}
