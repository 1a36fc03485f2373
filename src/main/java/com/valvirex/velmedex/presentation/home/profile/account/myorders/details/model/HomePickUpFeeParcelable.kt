/*
 * Carries a pickup fee amount and an item count through a Parcel. writeToParcel writes the double
 * and then the int, and the CREATOR companion reads them back in that same order, so both sides
 * must change together.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class HomePickUpFeeParcelable(
    val amount: Double,
    val itemCount: Int
): Parcelable {
    /**
     * Returns 0 because only primitive values are written and no file descriptors are included.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeDouble(amount)
        writeInt(itemCount)
    }

    companion object CREATOR : Parcelable.Creator<HomePickUpFeeParcelable> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            HomePickUpFeeParcelable(readDouble(), readInt())
        }

        override fun newArray(size: Int): Array<HomePickUpFeeParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
