/*
 * Callable reference that invokes onSignUpClick on the OrderConfirmationFragment receiver; it
 * casts on each call, so a mismatched receiver fails only when invoked.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.order

import kotlin.jvm.internal.FunctionReferenceImpl

private class SignUpClickFunction(receiver: Any?) : () -> Unit, FunctionReferenceImpl(
    0,
    receiver,
    OrderConfirmationFragment::class.java,
    "onSignUpClick",
    "onSignUpClick()V",
    0
) {
    override fun invoke() {
        (receiver as OrderConfirmationFragment).onSignUpClick()
    }
}
