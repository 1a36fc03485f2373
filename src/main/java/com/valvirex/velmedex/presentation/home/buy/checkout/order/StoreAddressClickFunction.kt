/*
 * Callable reference that forwards the clicked store's info to onStoreAddressClick on the
 * OrderConfirmationFragment receiver.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.order

import com.valvirex.velmedex.presentation.home.buy.checkout.order.model.OrderConfirmationItem

import kotlin.jvm.internal.FunctionReferenceImpl

private class StoreAddressClickFunction(receiver: Any?) : (OrderConfirmationItem.OrderConfirmationStoreInfo) -> Unit,
    FunctionReferenceImpl(
        1,
        receiver,
        OrderConfirmationFragment::class.java,
        "onStoreAddressClick",
        "onStoreAddressClick(Lcom/valvirex/velmedex/presentation/home/buy/checkout/order/model/OrderConfirmationItem\$OrderConfirmationStoreInfo;)V",
        0
    ) {

    /**
     * Arity 1 in the constructor matches this single parameter, and the receiver cast runs on each
     * call, so a wrong receiver type shows up at invoke.
     */
    override fun invoke(p1: OrderConfirmationItem.OrderConfirmationStoreInfo) {
        (receiver as OrderConfirmationFragment).onStoreAddressClick(p1)
    }
}
