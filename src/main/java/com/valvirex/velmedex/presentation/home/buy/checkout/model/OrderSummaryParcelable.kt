/*
 * Flattens a checkout order summary into an Android Parcel and rebuilds it. Each amount is written
 * in a fixed sequence, and the savings summary and after-pay data are embedded inline rather than
 * as separate parcelables. createFromParcel reads everything back in exactly the order
 * writeToParcel writes it, so any field that is added, removed or reordered must change in both
 * methods together.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OrderSummaryParcelable(
    val subTotal: Double,
    val savings: Double,
    val savingsSummary: SavingsSummaryParcelable,
    val subTotalAfterSavings: Double,
    val shipping: Double,
    val estimatedTax: Double,
    val lantaViaFee: Double?,
    val subtotalBeforeGiftCards: Double,
    val giftCards: Double,
    val total: Double,
    val afterPayInformation: AfterPayParcelable
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(subTotal)
        parcel.writeDouble(savings)
        // The nested summary writes its own fields straight into this parcel, so later reads line
        // up only if its creator consumes exactly what it wrote here.
        savingsSummary.writeToParcel(parcel, flags)
        parcel.writeDouble(subTotalAfterSavings)
        parcel.writeDouble(shipping)
        parcel.writeDouble(estimatedTax)
        // A 0/1 marker comes before the optional fee. For null only the 0 is written and the
        // reader skips readDouble, so a fee of 4.5 becomes an int 1 followed by the double.
        if (lantaViaFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lantaViaFee)
        }
        parcel.writeDouble(subtotalBeforeGiftCards)
        parcel.writeDouble(giftCards)
        parcel.writeDouble(total)
        afterPayInformation.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderSummaryParcelable> {
        override fun createFromParcel(parcel: Parcel): OrderSummaryParcelable {
            return OrderSummaryParcelable(
                parcel.readDouble(),
                parcel.readDouble(),
                SavingsSummaryParcelable.CREATOR.createFromParcel(parcel),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                AfterPayParcelable.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OrderSummaryParcelable?> {
            return arrayOfNulls(size)
        }
    }

}
