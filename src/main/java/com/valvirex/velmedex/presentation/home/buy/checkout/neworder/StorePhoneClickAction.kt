/*
 * Adapts the fragment's store phone handler to a callback that takes a pickup store item. The item
 * is handed on unchanged to onStorePhoneClick. The callback holds a reference to the fragment for
 * as long as it is kept.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder

import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem

internal class StorePhoneClickAction(private val receiver: NewOrderConfirmationFragment) :
    (NewOrderConfirmationItem.OrderConfirmationPickupStoreItem) -> Unit {
    override fun invoke(storeItem: NewOrderConfirmationItem.OrderConfirmationPickupStoreItem) {
        receiver.onStorePhoneClick(storeItem)
    }
}
