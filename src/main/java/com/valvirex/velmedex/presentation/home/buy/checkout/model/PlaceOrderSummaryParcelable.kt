/*
 * Moves an order summary's item count and money amounts through an Android Parcel. Primitives and
 * the nested payments and savings summary are written inline in a fixed sequence, and the Creator
 * reads them back in exactly that order. The digitalWalletType property derives a wallet enum from
 * the first digital wallet payment each time it is read.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.DigitalWalletType

/**
 * Represents the Place Order Summary Entity object.
 * @property subtotalBeforeGiftCards Payment total before gift card and pay cash.
 */
data class PlaceOrderSummaryParcelable(
    val itemTotalCount: Int,
    val total: Double,
    val payments: PlaceOrderPaymentsParcelable,
    val itemsSubtotal: Double,
    val totalSavings: Double,
    val savingsSummary: PlaceOrderSavingsSummaryParcelable,
    val shipping: Double,
    val estimatedTax: Double,
    val lantaViaFee: Double,
    val subtotal: Double,
    val subtotalBeforeGiftCards: Double,
    val giftCards: Double
): Parcelable {

    /**
     * Field order here is the wire format: inserting, removing or reordering a write without
     * mirroring it in createFromParcel shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemTotalCount)
        parcel.writeDouble(total)
        payments.writeToParcel(parcel, flags)
        parcel.writeDouble(itemsSubtotal)
        parcel.writeDouble(totalSavings)
        savingsSummary.writeToParcel(parcel, flags)
        parcel.writeDouble(shipping)
        parcel.writeDouble(estimatedTax)
        parcel.writeDouble(lantaViaFee)
        parcel.writeDouble(subtotal)
        parcel.writeDouble(subtotalBeforeGiftCards)
        parcel.writeDouble(giftCards)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * An empty wallet list or a null paymentType gives null. Otherwise the type is uppercased and
     * passed to valueOf, so "abc" looks up the constant ABC, and valueOf throws
     * IllegalArgumentException when no constant has that name.
     */
    val digitalWalletType: DigitalWalletType?
        get() {
            return payments.digitalWallet.firstOrNull()?.paymentType?.uppercase()?.let { type ->
                DigitalWalletType.valueOf(type)
            }
        }

    class Creator : Parcelable.Creator<PlaceOrderSummaryParcelable> {
        /**
         * Reads mirror writeToParcel: one Int, one Double, the payments, two Doubles, the savings
         * summary, then six Doubles.
         */
        override fun createFromParcel(parcel: Parcel): PlaceOrderSummaryParcelable {
            return PlaceOrderSummaryParcelable(
                parcel.readInt(),
                parcel.readDouble(),
                PlaceOrderPaymentsParcelable.CREATOR.createFromParcel(parcel),
                parcel.readDouble(),
                parcel.readDouble(),
                PlaceOrderSavingsSummaryParcelable.CREATOR.createFromParcel(parcel),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PlaceOrderSummaryParcelable?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceOrderSummaryParcelable> = Creator()
    }

}
