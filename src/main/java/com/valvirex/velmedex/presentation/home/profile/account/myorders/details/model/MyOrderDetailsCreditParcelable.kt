/*
 * Carries a credit amount and its item count for order details, and parcels them as a double
 * followed by an int.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MyOrderDetailsCreditParcelable(
    val amount: Double,
    val itemsCount: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyOrderDetailsCreditParcelable> {
            // Reads the double before the int, mirroring writeToParcel; if either side changed the
            // order, both values would be misread.
            override fun createFromParcel(parcel: Parcel): MyOrderDetailsCreditParcelable {
                return MyOrderDetailsCreditParcelable(
                    amount = parcel.readDouble(),
                    itemsCount = parcel.readInt()
                )
            }

            // Returns an array of the requested size filled with nulls.
            override fun newArray(size: Int): Array<MyOrderDetailsCreditParcelable?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(amount)
        dest.writeInt(itemsCount)
    }
}
