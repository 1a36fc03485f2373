/*
 * Callable reference that passes a Checkout to the receiver's initWithCheckout.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.order

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout

import app.orderconfirmation.OrderConfirmationViewModel

import kotlin.jvm.internal.FunctionReferenceImpl

private class CheckoutInitFunction(receiver: Any?) : (Checkout) -> Unit, FunctionReferenceImpl(
    1,
    receiver,
    OrderConfirmationViewModel::class.java,
    "initWithCheckout",
    "initWithCheckout(Lcom/valvirex/velmedex/domain/home/buy/checkout/model/Checkout;)V",
    0
) {

    /**
     * The receiver is cast on each call, so a receiver that is not an OrderConfirmationViewModel
     * fails here, not at construction.
     */
    override fun invoke(p1: Checkout) {
        (receiver as OrderConfirmationViewModel).initWithCheckout(p1)
    }
}
