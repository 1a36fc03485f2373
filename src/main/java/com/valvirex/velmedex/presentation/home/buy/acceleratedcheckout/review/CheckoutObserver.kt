package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel

/** Passes each non-null checkout on to the shared checkout view model. */
internal class CheckoutObserver(
    private val model: CheckoutSharedViewModel,
) : Function1<Checkout?, Unit> {
    /**
     * Null emissions are dropped, so the shared model is never updated with null.
     */
    override fun invoke(checkout: Checkout?) {
        if (checkout != null) model.updateCheckout(checkout)
    }
}
