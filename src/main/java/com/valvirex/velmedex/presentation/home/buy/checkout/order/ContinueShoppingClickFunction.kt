/*
 * Callable reference that invokes onContinueShoppingClick on the OrderConfirmationFragment
 * receiver; the cast happens on every call, so a wrong receiver type fails only when invoked.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.order

import kotlin.jvm.internal.FunctionReferenceImpl

private class ContinueShoppingClickFunction(receiver: Any?) : () -> Unit, FunctionReferenceImpl(
    0,
    receiver,
    OrderConfirmationFragment::class.java,
    "onContinueShoppingClick",
    "onContinueShoppingClick()V",
    0
) {
    override fun invoke() {
        (receiver as OrderConfirmationFragment).onContinueShoppingClick()
    }
}
