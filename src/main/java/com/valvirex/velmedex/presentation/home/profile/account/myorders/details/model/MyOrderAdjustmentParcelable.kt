/*
 * Parcels an order adjustment as type, amount, code and description, and the CREATOR reads those
 * four values back in the same positional order.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MyOrderAdjustmentParcelable(
    val type: String?,
    val amount: Double,
    val code: String,
    val description: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(type)
        writeDouble(amount)
        writeString(code)
        writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<MyOrderAdjustmentParcelable> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // code is the only non-null string, so it is read with !!, while type and description
            // may come back null.
            MyOrderAdjustmentParcelable(
                readString(),
                readDouble(),
                readString()!!,
                readString()
            )
        }

        override fun newArray(size: Int): Array<MyOrderAdjustmentParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
