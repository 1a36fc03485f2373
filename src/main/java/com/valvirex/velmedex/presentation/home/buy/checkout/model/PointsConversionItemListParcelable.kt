/*
 * Flattens a list of points-conversion items into a Parcel as a count followed by each item's own
 * fields, and rebuilds it by reading that count and running the item creator that many times. The
 * count must be written first and read first, because the items carry no separator of their own.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PointsConversionItemListParcelable(
    val value: List<PointsConversionItemParcelable>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size prefix is the only boundary marker, so an empty list writes just 0 and reads
        // back as an empty list.
        dest.writeInt(value.size)
        value.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointsConversionItemListParcelable> =
            object : Parcelable.Creator<PointsConversionItemListParcelable> {
                override fun createFromParcel(parcel: Parcel): PointsConversionItemListParcelable {
                    val size = parcel.readInt()
                    // Each creator call consumes exactly the int, double and string one item
                    // wrote, which moves the parcel position to the next item; a size of 2 reads
                    // two such groups in order.
                    val items = List(size) {
                        PointsConversionItemParcelable.CREATOR.createFromParcel(parcel)
                    }
                    return PointsConversionItemListParcelable(value = items)
                }

                override fun newArray(size: Int): Array<PointsConversionItemListParcelable?> {
                    return arrayOfNulls(size = size)
                }
            }
    }
}
