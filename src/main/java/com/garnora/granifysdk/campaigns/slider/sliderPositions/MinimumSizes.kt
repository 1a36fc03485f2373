/*
 * Pairs a tablet and a mobile minimum size, each defaulting to 270 by 160 dp, and parcels them as
 * two nested parcelables, tablet before mobile.
 */
package com.garnora.granifysdk.campaigns.slider.sliderPositions

import android.os.Parcel
import android.os.Parcelable

data class MinimumSizes (
    val tablet: MinimumSize = MinimumSize(),
    val mobile: MinimumSize = MinimumSize()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(tablet, flags)
        parcel.writeParcelable(mobile, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads in the same order they were written; a null read falls back to the default size
     * instead of failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<MinimumSize>(MinimumSize::class.java.classLoader) ?: MinimumSize(),
        parcel.readParcelable<MinimumSize>(MinimumSize::class.java.classLoader) ?: MinimumSize()
    )

    companion object CREATOR : Parcelable.Creator<MinimumSizes> {
        override fun createFromParcel(parcel: Parcel): MinimumSizes {
            return MinimumSizes(parcel)
        }

        override fun newArray(size: Int): Array<MinimumSizes?> {
            return arrayOfNulls(size)
        }
    }
}
