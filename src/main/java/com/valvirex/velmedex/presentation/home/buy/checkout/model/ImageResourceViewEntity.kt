/*
 * Holds an image URL and its usage tag, written to a Parcel as two strings with url first;
 * ImageResourcesParcelable writes and reads these entities inline rather than through
 * writeParcelable.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class ImageResourceViewEntity(
    val url: String,
    val usage: String
) : Parcelable {
    /**
     * Each !! throws NullPointerException if the parcel holds null at that position, as happens
     * when reads drift out of step with writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(usage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageResourceViewEntity> {
        override fun createFromParcel(parcel: Parcel): ImageResourceViewEntity {
            return ImageResourceViewEntity(parcel)
        }

        override fun newArray(size: Int): Array<ImageResourceViewEntity?> {
            return arrayOfNulls(size)
        }
    }
}
