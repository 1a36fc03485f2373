/*
 * Moves an order's savings totals, four money amounts and a promo count, through an Android
 * Parcel. writeToParcel writes the four doubles and then the int, and Creator, reached through
 * CREATOR, reads them back in that exact order.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class PlaceOrderSavingsSummaryParcelable(
    val markdownsAndPromos: Double,
    val rewards: Double,
    val discountPricingSavings: Double,
    val promoSavings: Double,
    val promoCount: Int
) : Parcelable {
    /**
     * promoCount must stay last to match the readInt that follows four readDouble calls.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(markdownsAndPromos)
        dest.writeDouble(rewards)
        dest.writeDouble(discountPricingSavings)
        dest.writeDouble(promoSavings)
        dest.writeInt(promoCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PlaceOrderSavingsSummaryParcelable> {
        override fun createFromParcel(parcel: Parcel): PlaceOrderSavingsSummaryParcelable {
            // Arguments map by position: the first double becomes markdownsAndPromos, the fourth
            // becomes promoSavings, and the int becomes promoCount.
            return PlaceOrderSavingsSummaryParcelable(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PlaceOrderSavingsSummaryParcelable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceOrderSavingsSummaryParcelable> = Creator()
    }
}
