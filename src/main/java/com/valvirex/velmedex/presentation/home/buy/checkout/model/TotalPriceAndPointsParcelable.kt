/*
 * Sends a reward-points total and a price between Android components as an Int followed by a
 * Double in a Parcel.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class TotalPriceAndPointsParcelable(
    val rewardPoints: Int,
    val price: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rewardPoints)
        parcel.writeDouble(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TotalPriceAndPointsParcelable> {
        override fun createFromParcel(parcel: Parcel): TotalPriceAndPointsParcelable {
            // Reads must follow the write order, Int then Double, or the bytes are read as the
            // wrong type and give wrong values without an error.
            return TotalPriceAndPointsParcelable(parcel.readInt(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<TotalPriceAndPointsParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
