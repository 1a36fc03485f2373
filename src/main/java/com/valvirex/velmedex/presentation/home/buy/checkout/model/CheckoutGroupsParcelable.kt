/*
 * Pairs one checkout group with its cart items for parcel transfer. The group's fields come first,
 * written and read by CheckoutGroupParcelable, followed by an item count and then each item.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CheckoutGroupsParcelable(
    val checkoutGroupParcelable: CheckoutGroupParcelable,
    val cartItems: List<CartItemParcelable>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        checkoutGroupParcelable.writeToParcel(parcel, flags)
        // The count comes first so createFromParcel knows how many items to read; an empty list
        // writes only 0.
        parcel.writeInt(cartItems.size)
        cartItems.forEach { it.writeToParcel(parcel, flags) }
    }

    class Creator : Parcelable.Creator<CheckoutGroupsParcelable> {
        /**
         * Reads in write order: the group must be consumed fully before the item count.
         */
        override fun createFromParcel(parcel: Parcel): CheckoutGroupsParcelable = CheckoutGroupsParcelable(
            checkoutGroupParcelable = CheckoutGroupParcelable.CREATOR.createFromParcel(parcel),
            cartItems = List(parcel.readInt()) { CartItemParcelable.CREATOR.createFromParcel(parcel) },
        )

        override fun newArray(size: Int): Array<CheckoutGroupsParcelable?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutGroupsParcelable> = Creator()
    }
}
