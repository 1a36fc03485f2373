/*
 * Carries a usage label with a width and height through an Android Parcel. They are written as a
 * string and then two ints, and CREATOR reads them back in that order.
 */
package com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model

import android.os.Parcel
import android.os.Parcelable

data class DimensionsParcelable(
    val usage: String,
    val width: Int,
    val height: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(usage)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DimensionsParcelable> {
        /**
         * readString()!! throws on a null, but usage is non-null, so a parcel written by
         * writeToParcel always supplies a value here.
         */
        override fun createFromParcel(parcel: Parcel): DimensionsParcelable = DimensionsParcelable(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<DimensionsParcelable>(size)
    }
}
