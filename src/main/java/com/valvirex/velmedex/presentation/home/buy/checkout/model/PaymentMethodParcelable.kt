/*
 * Parcels a saved payment method as two flags followed by its card and billing address. Each
 * nested object writes its fields inline into the same parcel. The creator reads them back in that
 * order, so the card must be fully read before the address begins.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentMethodParcelable(
    val selected: Boolean,
    val default: Boolean,
    val card: CardParcelable,
    val billingAddress: CheckoutAddressParcelable
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(if (default) 1 else 0)
        card.writeToParcel(parcel, flags)
        billingAddress.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethodParcelable> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodParcelable {
            return PaymentMethodParcelable(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                CardParcelable.CREATOR.createFromParcel(parcel),
                CheckoutAddressParcelable.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PaymentMethodParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
