/*
 * Carries one saving entry (code, amount, display name and optional promotion text) across a
 * Parcel. The four fields are written here, and createFromParcel reads them back in the same
 * order.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class SkuSavingParcelable(
    val code: String,
    val amount: Double,
    val displayName: String,
    val promotionDescription: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeDouble(amount)
        parcel.writeString(displayName)
        // The nullable description needs no flag, because writeString records a null and
        // readString returns it.
        parcel.writeString(promotionDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SkuSavingParcelable> {
        override fun createFromParcel(parcel: Parcel): SkuSavingParcelable {
            // The !! reads succeed for anything this class wrote, because code and displayName are
            // non-null properties.
            return SkuSavingParcelable(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SkuSavingParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
