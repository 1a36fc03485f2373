/*
 * Passes a checkout savings summary through a Parcel as seven fixed fields with no null flags, six
 * doubles and one int, read back in the same order they are written.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SavingsSummaryParcelable(val markdowns: Double, val promos: Double, val promoCount: Int, val rewards: Double,
    val discountPricingSavings: Double = 0.0, val promoSavings: Double = 0.0, val markdownsAndPromos: Double = 0.0): Parcelable {
    /**
     * The order here is the wire format: moving a line without moving its matching read in
     * createFromParcel shifts every later field onto the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(markdowns)
        parcel.writeDouble(promos)
        parcel.writeInt(promoCount)
        parcel.writeDouble(rewards)
        parcel.writeDouble(discountPricingSavings)
        parcel.writeDouble(promoSavings)
        parcel.writeDouble(markdownsAndPromos)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SavingsSummaryParcelable> {
        override fun createFromParcel(parcel: Parcel): SavingsSummaryParcelable {
            // Named arguments are still evaluated top to bottom, so the reads follow the write
            // order, and the defaults for the last three fields never apply here.
            return SavingsSummaryParcelable(
                markdowns = parcel.readDouble(),
                promos = parcel.readDouble(),
                promoCount = parcel.readInt(),
                rewards = parcel.readDouble(),
                discountPricingSavings = parcel.readDouble(),
                promoSavings = parcel.readDouble(),
                markdownsAndPromos = parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<SavingsSummaryParcelable?> {
            return arrayOfNulls(size)
        }
    }

}
