/*
 * A bound one-argument reference that hands a CheckoutInformationResult to navigateToCheckout on
 * the fragment receiver.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutInformationResult
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Declared as Function1 with an Any? result; the receiver must be a MyBagNorthStarFragment or the
 * cast in invoke throws.
 */
internal class NavigateToCheckoutRef(receiver: Any) : FunctionReferenceImpl(1, receiver, MyBagNorthStarFragment::class.java, "navigateToCheckout", "navigateToCheckout(Lcom/valvirex/velmedex/presentation/home/buy/checkout/model/CheckoutInformationResult;)V", 0), Function1<CheckoutInformationResult, Any?> {
    override fun invoke(p02: CheckoutInformationResult) {
        (receiver as MyBagNorthStarFragment).navigateToCheckout(p02)
    }
}
