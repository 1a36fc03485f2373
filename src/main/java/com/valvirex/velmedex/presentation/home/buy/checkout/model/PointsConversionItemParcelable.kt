/*
 * Carries one conversion option, made of a point count, an amount and an optional label, across a
 * Parcel. Writing and reading use the same field order, and that order is the only thing tying the
 * two sides together.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PointsConversionItemParcelable(
    val points: Int,
    val amount: Double,
    var label: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The creator reads int, double, then string, so this order must match it exactly;
        // swapping any two fields would misread every value after them.
        dest.writeInt(points)
        dest.writeDouble(amount)
        // writeString accepts null and readString returns it, so a missing label survives the
        // round trip.
        dest.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointsConversionItemParcelable> =
            object : Parcelable.Creator<PointsConversionItemParcelable> {
                override fun createFromParcel(parcel: Parcel): PointsConversionItemParcelable {
                    return PointsConversionItemParcelable(
                        points = parcel.readInt(),
                        amount = parcel.readDouble(),
                        label = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<PointsConversionItemParcelable?> {
                    return arrayOfNulls(size = size)
                }
            }
    }
}
