/*
 * Holds an installment plan as a count and a per-installment amount, and sends it across Android
 * parcels. The CREATOR rebuilds it by reading the same two fields in the same order that
 * writeToParcel wrote them.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The Keep annotation stops code shrinking from removing or renaming this class, so parcel code
 * that looks it up by name still finds it.
 */
@Keep
data class AfterPayParcelable(
    val installmentCount: Int,
    val installmentAmount: Double
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the int before the double; createFromParcel reads them in this order, so any change
     * here must be made there too.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(installmentCount)
        out.writeDouble(installmentAmount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AfterPayParcelable> = object : Parcelable.Creator<AfterPayParcelable> {
            override fun createFromParcel(parcel: Parcel): AfterPayParcelable {
                return AfterPayParcelable(
                    parcel.readInt(),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<AfterPayParcelable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
