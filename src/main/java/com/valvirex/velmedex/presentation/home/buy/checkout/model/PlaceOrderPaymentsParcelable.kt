/*
 * Parcels three lists of payment entries, writing each list as a count followed by its elements,
 * each written by its own writeToParcel and read back through its type's CREATOR. The lists must
 * be written and read in the same order: credit cards, gift cards, then digital wallets.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class PlaceOrderPaymentsParcelable(
    val creditCard: List<PlaceOrderCreditCardParcelable>,
    val giftCard: List<PlaceOrderGiftCardParcelable>,
    val digitalWallet: List<PlaceOrderDigitalWalletParcelable>,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Each count goes in before its elements so the reader knows how many to read; for example,
     * one credit card, two gift cards and no wallets write 1, card, 2, card, card, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(creditCard.size)
        creditCard.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(giftCard.size)
        giftCard.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(digitalWallet.size)
        digitalWallet.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PlaceOrderPaymentsParcelable> {
        override fun createFromParcel(parcel: Parcel): PlaceOrderPaymentsParcelable {
            // Constructor arguments are evaluated left to right, so the three counts and their
            // elements are consumed in the order writeToParcel produced them.
            return PlaceOrderPaymentsParcelable(
                (0 until parcel.readInt()).map {
                    PlaceOrderCreditCardParcelable.createFromParcel(
                        parcel,
                    )
                },
                (0 until parcel.readInt()).map {
                    PlaceOrderGiftCardParcelable.createFromParcel(
                        parcel,
                    )
                },
                (0 until parcel.readInt()).map {
                    PlaceOrderDigitalWalletParcelable.createFromParcel(
                        parcel,
                    )
                },
            )
        }

        override fun newArray(size: Int): Array<PlaceOrderPaymentsParcelable?> = arrayOfNulls(size)
    }
}
