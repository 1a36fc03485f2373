/*
 * Holds two x and two y integers and flattens them into an Android Parcel. writeToParcel writes
 * x1, x2, y1 and y2 in that order, and CREATOR reads four ints back in the same order, which also
 * matches the constructor's parameter order.
 */
package com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model

import android.os.Parcel
import android.os.Parcelable

data class CoordinatesParcelable(
    val x1: Int,
    val x2: Int,
    val y1: Int,
    val y2: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(x1)
        parcel.writeInt(x2)
        parcel.writeInt(y1)
        parcel.writeInt(y2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoordinatesParcelable> {
        override fun createFromParcel(parcel: Parcel): CoordinatesParcelable = CoordinatesParcelable(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<CoordinatesParcelable>(size)
    }
}
