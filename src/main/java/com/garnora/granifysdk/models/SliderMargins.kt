package com.garnora.granifysdk.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Space in pixels the slider keeps free on each side of the screen, such as the app's bars.
 */
data class SliderMargins(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0,
) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes: left, top, right, bottom.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(left)
        parcel.writeInt(top)
        parcel.writeInt(right)
        parcel.writeInt(bottom)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SliderMargins> {
        override fun createFromParcel(parcel: Parcel): SliderMargins {
            return SliderMargins(parcel)
        }

        override fun newArray(size: Int): Array<SliderMargins?> {
            return arrayOfNulls(size)
        }
    }
}
